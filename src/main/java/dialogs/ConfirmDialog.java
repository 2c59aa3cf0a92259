package dialogs;

import java.util.Arrays;

import dialogactions.DialogAction;

/**
 * Asks the driver to confirm: a confirm and a cancel button; cancelling the dialog counts as the
 * cancel button.
 */
public final class ConfirmDialog extends Alert {
    public ConfirmDialog(String title, String message, DialogAction confirm, DialogAction cancel) {
        super(title, message, Arrays.asList(confirm, cancel), cancel);
    }

    /** Asks the driver to pick one of several choices (one button each), or to cancel. */
    public ConfirmDialog(String title, java.util.List<DialogAction> choices, DialogAction cancel) {
        super(title, null, choices, cancel);
    }
}
