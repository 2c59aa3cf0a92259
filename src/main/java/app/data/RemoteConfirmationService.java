package app.data;

import java.util.function.Function;

/**
 * Confirms an operation on the server by its id. The call completes when the server has accepted
 * the confirmation and fails with the server's error otherwise.
 */
public final class RemoteConfirmationService {
    public final Function<String, m60.a_2> confirmCall;

    public RemoteConfirmationService(Function<String, m60.a_2> confirmCall) {
        this.confirmCall = confirmCall;
    }

    public m60.a_2 confirm(String id) {
        return confirmCall.apply(id);
    }
}
