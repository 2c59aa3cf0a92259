package app.chat;

import viewstate.LinkEvent;
import viewstate.LinkEventType;

/**
 * Results for the link page. Kind 0: the cancel request failed, so the back button comes back.
 * Kind 1: an app link was resolved and its address is opened. Kind 2: resolving failed, and the
 * page closes.
 */
public final class LinkResultConsumer implements p60.f_2 {
    public final LinkPresenter presenter;
    public final int kind;

    public LinkResultConsumer(LinkPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.postEvent(new LinkEvent(LinkEventType.SHOW_BACK_BUTTON, Boolean.TRUE));
                return;
            case 1:
                presenter.postEvent(new LinkEvent(LinkEventType.OPEN_URL, String.valueOf(value)));
                return;
            default:
                presenter.close();
        }
    }
}
