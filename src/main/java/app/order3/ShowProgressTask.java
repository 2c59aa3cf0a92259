/*
 * Callback used by ChannelSelectPresenter's settings save: mode 0 turns SHOW_PROGRESS off, and any
 * other mode marks the presenter dismissed and finishes it.
 */
package app.order3;

import app.rx.Task2;
import app.viewstate.ChannelEvent;

public final class ShowProgressTask implements Task2 {
    public final int mode;
    public final ChannelSelectPresenter owner;

    public ShowProgressTask(ChannelSelectPresenter channelSelectPresenter, int i) {
        this.mode = i;
        this.owner = channelSelectPresenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.setViewState(ChannelEvent.SHOW_PROGRESS, Boolean.FALSE);
                return;
            default:
                ChannelSelectPresenter channelSelectPresenter = this.owner;
                // dismissed is set before finish, so it already reads true while the screen
                // closes.
                channelSelectPresenter.dismissed = true;
                channelSelectPresenter.finish();
                return;
        }
    }
}
