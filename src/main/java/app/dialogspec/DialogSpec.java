package app.dialogspec;

import app.dialog.AlertType;

import java.util.List;

/**
 * Describes one dialog for the dialog controller: its tag, type and texts, its buttons, the button
 * that cancelling stands for, and, for a custom dialog, the object that draws and closes it.
 */
public final class DialogSpec {
    public final Object tag;
    public final AlertType type;
    public final String title;
    public final String message;
    public final List buttons;
    public final Object cancelButton;
    public final Object handle;

    public DialogSpec(String tag, AlertType type, String title, String message, List buttons, Object cancelButton, Object handle) {
        this.tag = tag;
        this.type = type;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.cancelButton = cancelButton;
        this.handle = handle;
    }
}
