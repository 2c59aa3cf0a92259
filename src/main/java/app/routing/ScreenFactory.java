package app.routing;

import java.util.function.Supplier;

import app.routingbase.BaseRouter;

/**
 * A request for one of the main screens, named by number; the router's launcher opens it. The
 * main page asks for 8 (scheduled jobs), 12 (wrong device time), 16 (bubble onboarding) and 17
 * (drive-me-home onboarding), and from its actions 10 (drive me home), 11 (the wallet, also on
 * add credit) and 13 (working radius); the side menu asks for 2 (the visibility check),
 * 5 (recent jobs), 6 (settings), 9 (profile), 11 (credit: the wallet) and 14 (ladder).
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
