package dialogs;

import app.dialogview.DialogView;

/**
 * A dialog on screen that its presenter keeps to close it later; it is also the option a dialog
 * result names (ActionOption).
 */
public interface DialogHandle extends DialogView, app.dialog.ActionOption {
}
