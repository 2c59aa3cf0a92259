package state;

import app.driver.online.AcceptedOfferHandler;
import app.driver.online.OnlineStatusController;
import app.factory.ScreenContext;
import app.money.ServerClock;
import defaults.DefaultProvider;

/**
 * The state of the driver's online status: whether it is active, its controller, the handler of
 * accepted offers, the screen context and the server clock. The app graph fills it.
 */
public final class OnlineStatusState {
    public DefaultProvider defaultProvider;
    public boolean active;
    public OnlineStatusController statusController;
    public AcceptedOfferHandler offerHandler;
    public ScreenContext screenContext;
    public ServerClock serverClock;
}
