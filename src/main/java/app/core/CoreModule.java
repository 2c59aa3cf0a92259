/*
 * Holds the preferences, the scheduler and the dispatcher it is built with. Each accessor hands
 * back its own field as it was given, so a screen can take all three app-wide services from this
 * one object.
 */
package app.core;

import app.mvp.Dispatcher;
import app.prefs.Preferences;

/**
 * The app-wide services a screen is built with.
 */
public final class CoreModule {
    private final Preferences preferences;
    private final m60.s_2 scheduler;
    private final Dispatcher dispatcher;

    public CoreModule(Preferences preferences, m60.s_2 scheduler, Dispatcher dispatcher) {
        this.preferences = preferences;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
    }

    public final Preferences preferences() {
        return preferences;
    }

    /** The scheduler screens observe results on. */
    public final m60.s_2 scheduler() {
        return scheduler;
    }

    public final Dispatcher dispatcher() {
        return dispatcher;
    }
}
