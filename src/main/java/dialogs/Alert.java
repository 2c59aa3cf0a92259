package dialogs;

import java.util.Collections;
import java.util.List;

import dialogactions.DialogAction;

/**
 * A dialog model a presenter hands to its screen: optional title and message, the buttons in
 * order and the action that cancelling the dialog stands for (null when it cannot be cancelled).
 */
public class Alert {
    public final String title;
    public final String message;
    public final List<DialogAction> buttons;
    public final DialogAction cancel;

    public Alert(String title, String message, List<DialogAction> buttons, DialogAction cancel) {
        this.title = title;
        this.message = message;
        this.buttons = buttons == null ? Collections.<DialogAction>emptyList() : buttons;
        this.cancel = cancel;
    }
}
