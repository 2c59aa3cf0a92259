package app.chat;

/**
 * Steps of cancelling a 3-D Secure page. Kind 0 runs when the cancel request starts and marks the
 * page as cancelled by the driver; kind 1 runs once it has gone through and closes the page.
 */
public final class LinkCompletionAction implements p60.a_2 {
    public final LinkPresenter presenter;
    public final int kind;

    public LinkCompletionAction(LinkPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            presenter.cancelledBy3ds = true;
        } else {
            presenter.close();
        }
    }
}
