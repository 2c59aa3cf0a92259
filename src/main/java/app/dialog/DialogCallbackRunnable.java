/*
 * Reports an action item's visibility to the host later. Mode 0 passes false to the host's
 * visibility callback, and any other mode passes true. DismissListener posts it with mode 0 and
 * ShowListener with mode 1, both after the host's callback delay.
 */
package app.dialog;

import app.actions.ActionItem;

import java.util.function.BiConsumer;

public final class DialogCallbackRunnable implements Runnable {
    public final int mode;
    public final ActionDialogHost host;
    public final ActionItem item;

    public DialogCallbackRunnable(ActionDialogHost actionDialogHost, ActionItem actionItem, int mode) {
        this.mode = mode;
        this.host = actionDialogHost;
        this.item = actionItem;
    }

    @Override
    public final void run() {
        BiConsumer biConsumer;
        switch (this.mode) {
            case 0:
                ActionDialogHost actionDialogHost = this.host;
                ActionItem actionItem = this.item;
                // The callback is read when run executes, not when the task is posted, so a
                // callback changed during the delay is the one used; if it is null, nothing
                // happens.
                biConsumer = actionDialogHost.visibilityCallback;
                if (biConsumer != null) {
                    biConsumer.accept(actionItem, Boolean.FALSE);
                    return;
                }
                return;
            default:
                ActionDialogHost actionDialogHost2 = this.host;
                ActionItem actionItem2 = this.item;
                biConsumer = actionDialogHost2.visibilityCallback;
                if (biConsumer != null) {
                    biConsumer.accept(actionItem2, Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
