/*
 * Runs one of two LinkPresenter actions picked by kind. Kind 0 clears the presenter's pending
 * action, dispatches a ThreeDsEvent that turns SHOW_BACK_BUTTON on, and performs ScreenCommand(4).
 * Any other kind closes the presenter.
 */
package app.chat;

import app.commands.ScreenCommand;
import app.viewstate.ThreeDsAction;
import app.viewstate.ThreeDsEvent;

public final class BackButtonRunnable
        implements p60.a_2 {
    public final int kind;
    public final LinkPresenter presenter;

    public BackButtonRunnable(LinkPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                LinkPresenter externalPresenter = presenter;
                externalPresenter.pendingAction = null;
                externalPresenter.dispatch(new ThreeDsEvent(ThreeDsAction.SHOW_BACK_BUTTON, true));
                externalPresenter.perform(new ScreenCommand(4));
            } break;

            default: {
                presenter.close();
            }
        }

    }
}
