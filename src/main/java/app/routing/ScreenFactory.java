package app.routing;

import java.util.function.Supplier;

import app.routingbase.BaseRouter;

/**
 * A request for one of the main screens, named by number; the router's launcher opens it. The
 * main page asks for 8 (scheduled jobs), 12 (wrong device time), 16 (bubble onboarding) and 17
 * (drive-me-home onboarding), and 10, 11 and 13 from its actions; the side menu asks for
 * 2 (the visibility check), 5 (recent jobs), 6 (settings), 9 (profile), 11 (credit) and
 * 14 (ladder).
 */
public final class ScreenFactory implements Supplier {

    public final BaseRouter router;
    public final int screen;

    public ScreenFactory(BaseRouter router, int screen) {
        this.router = router;
        this.screen = screen;
    }

    @Override
    public Object get() {
        return this;
    }
}
