package app.listeners;

import app.chat.VerificationCodeController;
import app.verification.VerificationResult;

/**
 * Takes the answer to a code request of a code screen (kind 21): the new code's data starts the
 * screen's resend timer.
 */
public final class ResultListener implements p60.f_2<Object> {

    public final VerificationCodeController controller;
    public final int kind;

    public ResultListener(VerificationCodeController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object data) {
        controller.startTimer((VerificationResult) data);
    }
}
