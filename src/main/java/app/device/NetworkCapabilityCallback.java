/*
 * Network callback for a NetworkMonitor. Each capability change posts a TaskDispatcher of kind 28
 * to the monitor's handler, so the work runs on that handler's thread. The static internetRequest
 * asks for networks that have both the internet and the validated capability.
 */
package app.device;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import app.driver.state.TaskDispatcher;

public final class NetworkCapabilityCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Built once in the static block and shared by every instance.
     */
    public static final NetworkRequest internetRequest;
    public final NetworkMonitor owner;

    static {
        // 12 = NET_CAPABILITY_INTERNET, 16 = NET_CAPABILITY_VALIDATED
        NetworkRequest networkRequest = new NetworkRequest.Builder()
            .addCapability(12)
            .addCapability(16)
            .build();
        internetRequest = networkRequest;
    }

    public NetworkCapabilityCallback(NetworkMonitor ownerRef) {
        super();
        this.owner = ownerRef;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        NetworkMonitor target = this.owner;
        // The network and capability arguments are not read: the dispatcher is built only from the
        // owner and kind 28, so every change is handled the same way.
        TaskDispatcher task = new TaskDispatcher(target, 28);
        target.handler.post(task);
    }
}
