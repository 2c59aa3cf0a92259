/*
 * Completion callback for the save started by EditModePresenter, which builds two of these: kind 0
 * is the task's completion action and kind 1 is handed to onFinish. run picks its branch from
 * kind.
 */
package app.editor;

import commands.ScreenCommand;

import interactor.DocumentUploadInteractor;

public final class ActionRunnable implements functions.CompletionAction {
    // 0: the save completed; any other value: the save flow finished
    public final int kind;
    public final EditModePresenter presenter;

    public ActionRunnable(EditModePresenter editModePresenter, int i) {
        this.kind = i;
        this.presenter = editModePresenter;
    }

    @Override // functions.CompletionAction
    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.send(ScreenCommand.ENABLE_SAVE, true);
                EditModePresenter editModePresenter = this.presenter;
                // canSave(false) decides whether to leave edit mode, and setEditMode(false) also
                // clears every pending selection change.
                boolean z = ((DocumentUploadInteractor) editModePresenter.interactor).canSave(false);
                if (z) {
                    editModePresenter.setEditMode(false);
                    break;
                }
                break;
            default:
                EditModePresenter editModePresenter2 = this.presenter;
                if (editModePresenter2.backEnabled) {
                    editModePresenter2.close();
                    break;
                }
                break;
        }
    }
}
