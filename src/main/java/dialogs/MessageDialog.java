package dialogs;

import java.util.Collections;

import dialogactions.DialogAction;

/**
 * A message with a single button; cancelling the dialog counts as pressing that button.
 */
public final class MessageDialog extends Alert {
    public MessageDialog(String title, String message, DialogAction button) {
        super(title, message, Collections.singletonList(button), button);
    }
}
