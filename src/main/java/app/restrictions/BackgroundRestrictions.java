package app.restrictions;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.ArrayList;

import app.checks.Restriction;
import prefs.RestrictionPreferences;
import storage.KeyValueStorage;
import storage.KeyValueStore;

/**
 * The system's limits on running in the background (background restriction, battery
 * optimisation) that stop the driver from getting orders, and the screens (restrictions) that
 * lift them.
 */
public final class BackgroundRestrictions {

    public final Context context;
    /** The restrictions, as the restrictions page lists them. */
    public final ArrayList<Restriction> items;
    public final RestrictionPreferences preferences;

    public BackgroundRestrictions(Context context, ArrayList<Restriction> items) {
        this.context = context;
        this.items = items;
        this.preferences = new RestrictionPreferences(new KeyValueStore(new KeyValueStorage(context.getSharedPreferences("BACKGROUND_RESTRICTIONS_PREFS_NAME", Context.MODE_PRIVATE))));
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
        for (Restriction restriction : items) {
            if (!restriction.enabled()) {
                return true;
            }
        }
        return false;
    }
}
