package dialog;

import module.ScreenCommand;

/**
 * Opens the dialog or page a screen command asks for.
 */
public interface DialogPresenter {
    void open(ScreenCommand command);
}
