package app.shield;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a failing part of the reporting code from failing again: handle takes the error of a
 * class instead of its caller and, while the shield is enabled, switches that class off;
 * isDisabled tells which classes are off.
 */
public final class ShieldManager {
    public static volatile boolean enabled;
    private static final Set<Class<?>> disabled = Collections.synchronizedSet(new HashSet<>());

    private ShieldManager() {
    }

    public static boolean isDisabled(Class<?> owner) {
        return disabled.contains(owner);
    }

    public static void handle(Class<?> owner, Throwable error) {
        if (!enabled) {
            Log.w("ShieldManager", "Error in " + owner.getName(), error);
            return;
        }
        disabled.add(owner);
        Log.w("ShieldManager", "Switched off " + owner.getName() + " after an error", error);
    }
}
