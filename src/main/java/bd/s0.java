package bd;

import android.os.Handler;
import android.os.Looper;

/**
 * Asks for a refresh after a delay: d schedules it on the main thread and replaces a refresh still
 * waiting, so quick changes lead to one refresh.
 */
public final class s0 {
    public final Runnable refresh;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public s0(Runnable refresh) {
        this.refresh = refresh;
    }

    public void d(long delayMs) {
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, delayMs);
    }
}
