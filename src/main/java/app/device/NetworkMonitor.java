package app.device;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the device's internet capability; changes are handled on handler's thread.
 */
public final class NetworkMonitor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Told on handler's thread each time the network's capabilities change. */
    public final List<Runnable> capabilityListeners = new CopyOnWriteArrayList<>();

    /** Handles one capability change: every listener runs once, in the order added. */
    public static void update(NetworkMonitor monitor) {
        for (Runnable listener : monitor.capabilityListeners) {
            listener.run();
        }
    }
}
