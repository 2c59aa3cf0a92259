/*
 * When the dialog is dismissed, schedules a mode 0 DialogCallbackRunnable (visibility false) after
 * the host's delay. It also calls the host's dismiss callback at once, with the item and a null
 * second argument.
 */
package app.dialog;

import android.content.DialogInterface;

import app.actions.ActionItem;
import app.callbacks.DismissCallback;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ActionDialogHost host;
    public final ActionItem item;

    public DismissListener(ActionDialogHost actionDialogHost, ActionItem actionItem) {
        this.host = actionDialogHost;
        this.item = actionItem;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ActionDialogHost actionDialogHost = this.host;
        ActionItem actionItem = this.item;
        // Since the false report is posted, the dismiss callback always runs before the visibility
        // callback hears false.
        actionDialogHost.handler.postDelayed(new DialogCallbackRunnable(actionDialogHost, actionItem, 0), actionDialogHost.callbackDelay);
        DismissCallback dismissCallback = actionDialogHost.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.accept(actionItem, null);
        }
    }
}
