package presentation.callbacks;

import dialogs.DialogHandle;

/**
 * A presenter that shows a dialog: dialog is the one on screen (null when none), and finish ends
 * the presenter's flow once the dialog is gone.
 */
public abstract class DialogPresenter {
    public DialogHandle dialog;

    public abstract void finish();
}
