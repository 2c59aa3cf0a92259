package app.tracking;

import app.factory.ScreenContext;
import app.providers.Provider2;

/**
 * The tracking module of the app graph: the provider of the set of event subscribers (also read
 * as queue), the provider named name (it gives the dispatcher of the server's responses), and
 * the screen context screens are now opened in.
 */
public final class Tracker implements input.EventSource {
    public final Provider2 eventSubscribers;
    public final Provider2 queue;
    public final Provider2 name;
    /** Set by the screen host when it opens a screen. */
    public ScreenContext current;

    public Tracker(Provider2 eventSubscribers, Provider2 name) {
        this.eventSubscribers = eventSubscribers;
        this.queue = eventSubscribers;
        this.name = name;
    }

    public ScreenContext getCurrent() {
        return current;
    }

    public ScreenContext provideScreenContext() {
        return current;
    }
}
