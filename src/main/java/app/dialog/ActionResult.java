package app.dialog;

/**
 * One dialog button: its text and its style. Dialogs report the button that was pressed by
 * handing back this same instance.
 */
public final class ActionResult {
    public final String text;
    public final ActionStyle style;

    public ActionResult(String text, ActionStyle style) {
        this.text = text;
        this.style = style;
    }
}
