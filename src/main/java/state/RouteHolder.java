package state;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

import app.format.CardFormatter;
import screen.ScreenTitle;

/**
 * The route a controller shows: its title, the source of its active order (read on each call) and
 * whether there is one.
 */
public final class RouteHolder {
    public CardFormatter logger;
    public ScreenTitle title;
    public Callable orderSource;
    public Supplier hasOrder;
}
