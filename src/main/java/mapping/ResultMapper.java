package mapping;

import api.ProfileUpdateStatus;
import app.api.CarUpdateResult;
import app.api.UpdateStatus;

/**
 * Turns the server's answer to a profile form's update into how the update ended, by kind: 7 the
 * answer to the car update, 6 the answer to the details update. An answer that refuses the new
 * values gives NOT_ALLOWED.
 */
public final class ResultMapper implements p60.h_2 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        switch (kind) {
            case 6:
                // guess: the details (phone, e-mail) are answered with a ProfileUpdateStatus.
                return answer == ProfileUpdateStatus.UPDATED ? UpdateStatus.UPDATED : UpdateStatus.NOT_ALLOWED;
            case 7:
                switch ((CarUpdateResult) answer) {
                    case UPDATED:
                        return UpdateStatus.UPDATED;
                    case NOT_ALLOWED:
                    case INVALID_CAR_MODEL:
                        return UpdateStatus.NOT_ALLOWED;
                    default:
                        return UpdateStatus.REQUEST_FAILED;
                }
            default:
                throw new IllegalStateException("Unknown result mapper kind " + kind);
        }
    }
}
