package bk;

import app.api.DriverSettings;
import yj.Session;

/** The settings of the signed-in driver, kept with the driver's session. */
public final class SettingsStore {
    public final Session session;
    /** The driver's settings as last received or saved; empty settings until then. */
    public DriverSettings settings = new DriverSettings();
    /** What the app uses where the driver has set nothing. */
    public final Defaults defaults = new Defaults();

    public SettingsStore(Session session) {
        this.session = session;
    }

    /** The driver's settings as they are now. */
    public DriverSettings current() {
        return settings;
    }

    /** The search radius the driver has set, or null while none is set. */
    public Long currentRadius() {
        Integer radius = settings.radius;
        return radius != null ? Long.valueOf(radius.longValue()) : null;
    }

    public Defaults defaults() {
        return defaults;
    }

    /** The values the app falls back to. */
    public static final class Defaults {
        // guess: the radius offered until the driver sets one; the working radius page steps below
        // it only (OfferTimerOperator: the plus button shows while the radius is under it).
        public final Long searchRadius = 50L;
    }
}
