/*
 * A BaseScreen whose router and presenter are public fields set after construction. The
 * constructor only passes the host up.
 */
package app.session;

import screen.BaseScreen;

import ui.ScreenHost;
import app.driver.flow.ScreenPresenter;
import ui.ScreenRouter;

public final class SessionScreen extends BaseScreen {

    public ScreenRouter router;

    public ScreenPresenter presenter;

    public SessionScreen(ScreenHost host) {
        super(host);
    }
}
