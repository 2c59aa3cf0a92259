/*
 * When the dialog is shown, reports the item as visible to the host's visibility callback. It does
 * this at once, or, when delayed is true, through a mode 1 DialogCallbackRunnable after the host's
 * callback delay.
 */
package app.dialog;

import android.content.DialogInterface;

import java.util.function.BiConsumer;

import app.actions.ActionItem;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final boolean delayed;
    public final ActionDialogHost host;
    public final ActionItem item;

    public ShowListener(boolean delayed, ActionDialogHost actionDialogHost, ActionItem actionItem) {
        this.delayed = delayed;
        this.host = actionDialogHost;
        this.item = actionItem;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        boolean delayed = this.delayed;
        ActionDialogHost actionDialogHost = this.host;
        ActionItem actionItem = this.item;
        // The immediate path reads the callback now and does nothing if it is null.
        if (!delayed) {
            BiConsumer biConsumer = actionDialogHost.visibilityCallback;
            if (biConsumer != null) {
                biConsumer.accept(actionItem, Boolean.TRUE);
                return;
            }
            return;
        }
        actionDialogHost.handler.postDelayed(new DialogCallbackRunnable(actionDialogHost, actionItem, 1), actionDialogHost.callbackDelay);
    }
}
