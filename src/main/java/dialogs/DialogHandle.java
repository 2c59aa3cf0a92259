package dialogs;

import app.dialogview.DialogView;

/**
 * A dialog on screen that its presenter keeps to close it later.
 */
public interface DialogHandle extends DialogView {
}
