package eventbus;

import subjects.StateSubject;

/**
 * The app-wide events the error log follows; events replays the latest one to new subscribers.
 */
public final class AppEvents {
    private static final AppEvents INSTANCE = new AppEvents();

    public final StateSubject events = new StateSubject();

    private AppEvents() {
    }

    public static AppEvents getInstance() {
        return INSTANCE;
    }
}
