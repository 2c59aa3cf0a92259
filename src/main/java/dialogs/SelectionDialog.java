package dialogs;

import java.util.List;

import dialogactions.DialogAction;
import app.graphics.Icon;

/**
 * A dialog offering actions to pick one of, with an icon above the title and a hint below the
 * message; cancelling it counts as the cancel action.
 */
public final class SelectionDialog extends Alert {
    public final Icon icon;
    public final String hint;

    public SelectionDialog(Icon icon, String title, String message, String hint, List<DialogAction> actions, DialogAction cancel) {
        super(title, message, actions, cancel);
        if (actions == null || actions.isEmpty()) {
            throw new IllegalArgumentException("A selection dialog needs at least one action");
        }
        this.icon = icon;
        this.hint = hint;
    }
}
