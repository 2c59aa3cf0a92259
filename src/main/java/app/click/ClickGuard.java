package app.click;

import android.os.SystemClock;

/**
 * Lets through at most one click a second: a click that comes sooner after the last one let
 * through is dropped.
 */
public final class ClickGuard {
    public static final long INTERVAL_MS = 1000L;
    public long lastAllowed = -INTERVAL_MS;

    /** Whether the click of owner goes on; when it does, the next second's clicks are dropped. */
    public synchronized boolean allow(Object owner) {
        long now = SystemClock.uptimeMillis();
        if (now - lastAllowed < INTERVAL_MS) {
            return false;
        }
        lastAllowed = now;
        return true;
    }
}
