package app.presenter;

import app.screen.ScreenHost;

/**
 * A Presenter under the name some presenters give their base.
 */
public abstract class RxPresenter extends Presenter {

    public RxPresenter(ScreenHost host) {
        super(host);
    }
}
