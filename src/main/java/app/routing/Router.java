package app.routing;

import app.launcher.ScreenLauncher;
import app.routingbase.BaseRouter;

/**
 * The router of the main screens: the driver's main page and the side menu open their screens
 * through it, with a ScreenFactory naming the screen and a ScreenCallback taking its result.
 */
public class Router extends BaseRouter {

    /** The dialog router of the screens opened here: the dialog shown now and how new ones show. */
    public final app.dialog.DialogController dialogs = new app.dialog.DialogController();

    public Router(ScreenLauncher navigator) {
        super(navigator);
    }

    /** Runs the task on the main thread once the work running there now is done. */
    public void post(Runnable task) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }
}
