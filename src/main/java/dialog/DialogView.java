package dialog;

/**
 * The part of an offer screen that shows dialogs. The dialogs go through the screen's dialog
 * router, so this type only marks the screen.
 */
public interface DialogView {
}
