/*
 * Turns the platform's network callbacks into a stream that completes once the device has an
 * internet connection. watch builds a new stream from a context on each call. instance is a shared
 * object of this class, which keeps no state.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.rx.Stream;
import io.reactivex.rxjava3.core.Observable;

/**
 * Watches the device's network connection.
 */
public final class ConnectionMonitor {
    public static final ConnectionMonitor instance = new ConnectionMonitor();

    /**
     * A stream that completes as soon as the device has an internet connection: at once when it
     * already has one, else when one becomes available. It emits no items.
     */
    public Stream watch(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The check and the registration run again for each subscriber, so one that subscribes
        // after the connection is back completes at once.
        m60.m source = m60.m.from(Observable.create(emitter -> {
            if (isConnected(manager)) {
                emitter.onComplete();
                return;
            }
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    emitter.onComplete();
                }
            };
            manager.registerDefaultNetworkCallback(callback);
            // After onComplete the emitter is disposed, which runs this and unregisters the
            // callback; a subscriber that disposes early unregisters it the same way.
            emitter.setCancellable(() -> manager.unregisterNetworkCallback(callback));
        }));
        // Both subscribe entry points forward to the same source.
        return new Stream() {
            @Override
            public void d(m60.o_2 observer) {
                source.d(observer);
            }

            @Override
            public void subscribe(m60.o_2<? super Object> observer) {
                source.d(observer);
            }
        };
    }

    private static boolean isConnected(ConnectivityManager manager) {
        // With no connectivity service the device counts as connected, so the stream completes at
        // once instead of never.
        if (manager == null) {
            return true;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // When the active network has no capabilities, the device counts as disconnected;
        // otherwise the internet capability decides.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
