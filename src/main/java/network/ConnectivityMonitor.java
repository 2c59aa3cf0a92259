package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import subjects.StateSubject;

/**
 * Whether the device can reach the network: connectionStates gives true or false each time that
 * changes (the current state first), isConnected the state now. It follows the system's default
 * network from the moment it is made.
 */
public final class ConnectivityMonitor {
    public final StateSubject connectionStates = new StateSubject();
    public final ConnectivityManager manager;

    public ConnectivityMonitor(Context context) {
        this.manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectionStates.onNext(hasConnection());
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                connectionStates.onNext(true);
            }

            @Override
            public void onLost(Network network) {
                connectionStates.onNext(hasConnection());
            }
        });
    }

    public boolean isConnected() {
        return Boolean.TRUE.equals(connectionStates.G());
    }

    private boolean hasConnection() {
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
