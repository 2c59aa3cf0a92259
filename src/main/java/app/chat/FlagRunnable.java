/*
 * Completion action that lowers the presenter's timer flag: whichever kind it was built with,
 * run() calls setTimerActive(false), so ProfileMergePresenter's requests clear the flag they raise
 * before subscribing.
 */
package app.chat;

import functions.CompletionAction;

public final class FlagRunnable implements CompletionAction {
    public final int kind;
    public final ProfileMergePresenter presenter;

    public FlagRunnable(final ProfileMergePresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.presenter.setTimerActive(false);
                return;
            }
            default: {
                this.presenter.setTimerActive(false);
                return;
            }
        }
    }
}
