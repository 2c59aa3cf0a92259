package device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import core.ChallengeArgs;

/**
 * Watches the device's network: whether it is connected, whether the traffic goes through a VPN,
 * and the names of the mobile operators. Both update streams start with the current state.
 */
public final class NetworkMonitor implements ChallengeArgs {
    /** TRUE while a network with internet access is available. */
    public final m70.b_2 connectionUpdates;
    /** TRUE while the active network is a VPN. */
    public final m70.b_2 vpnUpdates;
    public final List<Consumer> operatorListeners = new CopyOnWriteArrayList<>();
    public final TelephonyManager telephony;

    public NetworkMonitor(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        NetworkCapabilities current = connectivity == null ? null
                : connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        this.connectionUpdates = m70.b_2.F(hasInternet(current));
        this.vpnUpdates = m70.b_2.F(isVpn(current));
        if (connectivity != null) {
            connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    connectionUpdates.onNext(hasInternet(capabilities));
                    vpnUpdates.onNext(isVpn(capabilities));
                    notifyOperators();
                }

                @Override
                public void onLost(Network network) {
                    connectionUpdates.onNext(Boolean.FALSE);
                    vpnUpdates.onNext(Boolean.FALSE);
                }
            });
        }
    }

    static Boolean hasInternet(NetworkCapabilities capabilities) {
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    static Boolean isVpn(NetworkCapabilities capabilities) {
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public boolean isVpnActive() {
        return Boolean.TRUE.equals(vpnUpdates.G());
    }

    /** The names of the mobile operators the device is registered with; empty without a SIM. */
    public List<String> operators() {
        if (telephony == null) {
            return Collections.emptyList();
        }
        String name = telephony.getNetworkOperatorName();
        if (name == null || name.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> names = new ArrayList<>(1);
        names.add(name);
        return names;
    }

    /** The listener gets the operator list now and again whenever the network changes. */
    public void addOperatorListener(Consumer listener) {
        operatorListeners.add(listener);
        listener.accept(operators());
    }

    void notifyOperators() {
        List<String> names = operators();
        for (Consumer listener : operatorListeners) {
            listener.accept(names);
        }
    }
}
