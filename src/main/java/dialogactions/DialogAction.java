package dialogactions;

import java.util.function.Supplier;

import app.dialog.ActionResult;

/**
 * One button of a dialog model: how it looks (text and style) and the supplier of the event the
 * presenter receives when it is pressed.
 */
public final class DialogAction {
    public final Supplier action;
    public final ActionResult result;

    public DialogAction(Supplier action, ActionResult result) {
        this.action = action;
        this.result = result;
    }

    /** The event this button stands for. */
    public Object event() {
        return action.get();
    }

    @Override
    public String toString() {
        return "DialogAction(" + (result != null ? result.text : null) + ")";
    }
}
