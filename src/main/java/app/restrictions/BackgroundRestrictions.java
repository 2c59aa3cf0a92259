package app.restrictions;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;

import java.util.List;

import app.checks.Restriction;

/**
 * The system's limits on running in the background (background restriction, battery
 * optimisation) that stop the driver from getting orders, and the screens (restrictions) that
 * lift them.
 */
public final class BackgroundRestrictions {

    /** The flags the restriction screens keep (BACKGROUND_RESTRICTIONS_PREFS_NAME). */
    public static final class Flags {
        public final SharedPreferences store;

        public Flags(SharedPreferences store) {
            this.store = store;
        }

        public boolean getFlag(String key) {
            return store.getBoolean(key, false);
        }
    }

    public final Context context;
    public final List<Restriction> restrictions;
    public final Flags preferences;

    public BackgroundRestrictions(Context context, List<Restriction> restrictions) {
        this.context = context;
        this.restrictions = restrictions;
        this.preferences = new Flags(context.getSharedPreferences("BACKGROUND_RESTRICTIONS_PREFS_NAME", Context.MODE_PRIVATE));
    }

    /** True while the system restricts the app in the background or optimises its battery use. */
    public boolean isRestricted() {
        if (Build.VERSION.SDK_INT >= 28) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.isBackgroundRestricted()) {
                return true;
            }
        }
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power != null && !power.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** True while some restriction screen has not been opened yet. */
    public boolean canResolve() {
        for (Restriction restriction : restrictions) {
            if (!restriction.enabled()) {
                return true;
            }
        }
        return false;
    }
}
