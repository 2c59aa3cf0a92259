package crashguard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a failing part of a bundled SDK from crashing the app: once code guarded by an object (a
 * class or an instance) has thrown, that object counts as crashing and its guarded blocks are
 * skipped from then on.
 */
public final class CrashGuard {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /** False switches every guarded block off at once. */
    public static volatile boolean enabled = true;

    private CrashGuard() {
    }

    public static boolean isCrashing(Object owner) {
        return crashing.contains(owner);
    }

    /** Whether the owner's guarded blocks must be skipped. */
    public static boolean isDisabled(Object owner) {
        return !enabled || isCrashing(owner);
    }

    /** Marks the owner as crashing and logs the throwable instead of letting it through. */
    public static void handle(Object owner, Throwable error) {
        if (enabled) {
            crashing.add(owner);
            Log.w("CrashGuard", "Disabled after a failure in " + owner, error);
        }
    }
}
