package o9;

import dialogactions.DialogAction;
import dialogs.MessageDialog;
import view.binding.DialogHost;

/**
 * Shortcuts for the dialogs screens show through their dialog host.
 */
public final class Dialogs {

    private Dialogs() {
    }

    /**
     * Shows a message with a single button on the host; a null title shows the message alone.
     * Cancelling the dialog counts as pressing the button.
     */
    public static void showMessage(String title, String message, DialogAction action, DialogHost host) {
        host.show(new MessageDialog(title, message, action));
    }
}
