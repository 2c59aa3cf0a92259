package ai;

import android.util.Log;

import java.util.HashSet;

import remoteconfig.RemoteConfigListener;

/**
 * The timing of a transport of the payment graph, by kind (the graph's transports use kind 3); as
 * the transport's remote config listener it hears of each config update.
 */
public final class Timer implements RemoteConfigListener {
    public final int kind;

    public Timer(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigUpdated(HashSet<String> keys) {
        // guess: the transport only records the update.
        Log.d("Timer", "Config updated for transport " + kind + ": " + keys);
    }

    @Override
    public void onConfigError(Exception e) {
        Log.w("Timer", "Config update failed for transport " + kind, e);
    }
}
