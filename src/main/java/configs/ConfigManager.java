package configs;

import subjects.EventSubject;

/**
 * Keeps the app's configuration in a store whose state tells every change of it through
 * {@code store.state.changes}.
 */
public final class ConfigManager {
    public final Store store = new Store();

    /** Holds the configuration state. */
    public static final class Store {
        public final State state = new State();
    }

    /** The configuration state: each change is sent on changes. */
    public static final class State {
        public final EventSubject changes = EventSubject.create();
    }
}
