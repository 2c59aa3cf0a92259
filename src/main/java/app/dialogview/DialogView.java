package app.dialogview;

/**
 * A dialog on screen that its owner can close.
 */
public interface DialogView {
    void dismiss();
}
