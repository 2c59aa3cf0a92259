/*
 * Ties the try-again button and the retry timer to the lifecycle of the SMS code controller. Start
 * enables the button and stop disables it. Resume and pause both install retryAction as the
 * controller's timer, and pause also runs the cancel action.
 */
package app.chat;

import app.commands.SmsCodeCommand;
import app.dispatch7.TaggedDispatcher;
import app.timing.CancelAction;

public final class SmsRetryHandler extends TaggedDispatcher {
    public final SmsCodeOnLoginController controller;
    public final CancelAction onCancel;
    public final TaggedDispatcher retryAction;

    public SmsRetryHandler(SmsCodeOnLoginController controller, CancelAction onStop, TaggedDispatcher timerAction) {
        super(controller, 28);
        this.controller = controller;
        this.onCancel = onStop;
        this.retryAction = timerAction;
    }

    @Override
    public final void onStart() {
        controller.emit(SmsCodeCommand.ENABLE_TRY_AGAIN, Boolean.TRUE);
    }

    @Override
    public final void onStop() {
        controller.emit(SmsCodeCommand.ENABLE_TRY_AGAIN, Boolean.FALSE);
    }

    @Override
    public final void onResume() {
        controller.setTimer(retryAction);
    }

    @Override
    public final void onPause() {
        controller.setTimer(retryAction);
        // The cancel action runs on every pause, after the timer has been set.
        onCancel.run();
    }
}
