package dialogs;

/**
 * Extra data a dialog request carries, handed back to the screen with the chosen action.
 */
public interface DialogExtras {
}
