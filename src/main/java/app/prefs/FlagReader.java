package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

/**
 * Reads one flag from a preferences file; kind names the flag: 3 is DRIVER_BUBBLE_ENABLED, the
 * driver's choice to show the bubble over other apps (off when unset).
 */
public final class FlagReader implements Function1<SharedPreferences, Boolean> {

    public final int kind;

    public FlagReader(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(SharedPreferences preferences) {
        if (kind == 3) {
            return preferences.getBoolean("DRIVER_BUBBLE_ENABLED", false);
        }
        throw new IllegalStateException("Unknown flag kind " + kind);
    }
}
