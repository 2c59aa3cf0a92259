package app.routing;

import app.launcher.ScreenLauncher;
import app.routingbase.BaseRouter;

/**
 * The router of the main screens: the driver's main page and the side menu open their screens
 * through it, with a ScreenFactory naming the screen and a ScreenCallback taking its result.
 */
public class Router extends BaseRouter {

    public Router(ScreenLauncher navigator) {
        super(navigator);
    }
}
