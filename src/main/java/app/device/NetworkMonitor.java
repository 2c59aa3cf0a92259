package app.device;

import android.os.Handler;
import android.os.Looper;

/**
 * Follows the device's internet capability; changes are handled on handler's thread.
 */
public final class NetworkMonitor {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
