package app.dialog;

import java.util.Collections;
import java.util.List;

/**
 * What an action dialog shows: an optional title and message, its buttons in order, and the
 * callback that receives the pressed button.
 */
public final class ActionDialogConfig {
    public final CharSequence title;
    public final CharSequence message;
    public final List<ActionResult> buttons;
    public final ResultCallback callback;

    public ActionDialogConfig(CharSequence title, CharSequence message, List<ActionResult> buttons, ResultCallback callback) {
        this.title = title;
        this.message = message;
        this.buttons = buttons == null ? Collections.emptyList() : buttons;
        this.callback = callback;
    }
}
