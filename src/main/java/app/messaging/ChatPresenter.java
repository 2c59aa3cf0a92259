package app.messaging;

import java.util.function.Supplier;

import app.launcher.ScreenLauncher;
import app.routingbase.BaseRouter;

/**
 * The router the trip screen opens its chat pages through: the order's chat, a custom integration
 * request, the choice between emergency numbers. J opens one over its owner.
 */
public class ChatPresenter extends BaseRouter {

    public ChatPresenter(ScreenLauncher navigator) {
        super(navigator);
    }

    /**
     * Opens the page that screen supplies on top of owner and completes when it is closed;
     * onResult gets the closed page's result.
     */
    public final m60.a_2 J(Object owner, Supplier screen, Object onResult) {
        return open(owner, screen, onResult);
    }
}
