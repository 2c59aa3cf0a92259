package di;

import app.money.ServerClock;

/**
 * The part of the graph that lives as long as the driver's session: the server clock offers are
 * timed against.
 */
public final class SessionComponent {
    public ServerClock clock;
}
