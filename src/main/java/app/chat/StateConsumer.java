/*
 * Receiver that BaseFormController.updateDriverProfile registers three times, with kinds 0, 1 and
 * 2, for the start, success and error of its request. Kind 0 sets the form ready, kind 1 hands the
 * UpdateStatus on, and every other kind treats the value as a Throwable.
 */
package app.chat;

import app.api.UpdateStatus;
import callbacks.Receiver;
import errors.ErrorClassifier;
import disposables.Subscription;

public final class StateConsumer implements Receiver {

    public final int kind;

    public final BaseFormController controller;

    public StateConsumer(BaseFormController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                Subscription value = (Subscription) o;

                this.controller.setReady(true);

                return;
            }
            case 1: {
                UpdateStatus result = (UpdateStatus) o;

                UpdateStatus updated = UpdateStatus.UPDATED;

                BaseFormController controller = this.controller;

                // UPDATED goes to applyRtl(true), which closes the form; any other status goes to
                // onUpdateResult.
                if (result == updated) {
                    controller.applyRtl(true);
                } else {
                    controller.onUpdateResult(result);
                }

                return;
            }
            default: {
                Throwable error = (Throwable) o;

                boolean handled = ErrorClassifier.isExpected(error);

                BaseFormController form = this.controller;

                // Only errors that ErrorClassifier does not mark as expected are reported; finish
                // runs either way.
                if (!handled) {
                    form.errorLogger.report(error);
                }

                form.finish();

                return;
            }
        }
    }
}
