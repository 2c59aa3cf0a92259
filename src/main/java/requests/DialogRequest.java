package requests;

/**
 * A dialog a presenter asked its screen to show: tag names it, extras go back to the screen with
 * the action the user chose.
 */
public final class DialogRequest {
    public final String tag;
    public final dialogs.DialogExtras extras;

    public DialogRequest(String tag, dialogs.DialogExtras extras) {
        this.tag = tag;
        this.extras = extras;
    }
}
