package lambdas;

import app.editor.DocumentListPresenter;

import commands.ScreenCommand;

import presenter.BaseDocumentsPresenter;

/**
 * Hears a value for a documents presenter. Kinds 24 and 25 get the start of a save and turn the
 * save button off until the save ends (the presenter turns it on again then); kind 26 gets new
 * settings, which may change whether the documents can be sent, so the user action is refreshed.
 */
public final class PresenterConsumer implements p60.f_2<Object> {
    public final Object presenter;
    public final int kind;

    public PresenterConsumer(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 24:
            case 25:
                ((BaseDocumentsPresenter) presenter).send(ScreenCommand.ENABLE_SAVE, false);
                return;
            case 26:
                ((DocumentListPresenter) presenter).updateUserAction();
                return;
            default:
                throw new IllegalStateException("Unknown consumer kind " + kind);
        }
    }
}
