package app.util;

import app.model.TimerSettings;

/** Values derived from timer settings. */
public final class Scaling {

    private Scaling() {
    }

    /** The given share of the settings' duration, e.g. 0.5 of 40000 gives 20000. */
    public static double scale(double factor, TimerSettings settings) {
        return factor * settings.duration;
    }
}
