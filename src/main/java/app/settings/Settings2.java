package app.settings;

import app.filter.EventFilter;

/**
 * Makes the event filter each modal activity keeps from its creation.
 */
public final class Settings2 {
    public static final Settings2 instance = new Settings2();

    private Settings2() {
    }

    public EventFilter create() {
        return new EventFilter();
    }
}
