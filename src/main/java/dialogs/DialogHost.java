package dialogs;

/**
 * A screen that shows dialogs for its presenter and reports the chosen actions back.
 */
public interface DialogHost {
}
