package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.screen.ActivityNavigator;
import net.valsarex.SessionListener;
import observers.NetworkObserver;
import threading.UiHandler;

/**
 * The connection to the server as the parts that watch it see it: listeners of the connection
 * probes and of the device's network, the UI thread's handler to post reactions on, and the
 * navigator of the screens.
 */
public final class NetworkSession {
    public final ActivityNavigator navigator;
    public final UiHandler handler;
    /** Told about probes of the server endpoints and the state of the connection. */
    public final List<SessionListener> probeListeners = new CopyOnWriteArrayList<>();
    public final List<NetworkObserver> networkListeners = new CopyOnWriteArrayList<>();

    public NetworkSession(ActivityNavigator navigator, UiHandler handler) {
        this.navigator = navigator;
        this.handler = handler;
    }

    public UiHandler getHandler() {
        return handler;
    }

    public void addProbeListener(SessionListener listener) {
        probeListeners.add(listener);
    }

    public void removeProbeListener(SessionListener listener) {
        probeListeners.remove(listener);
    }

    public void addNetworkListener(NetworkObserver listener) {
        networkListeners.add(listener);
    }

    public void removeNetworkListener(NetworkObserver listener) {
        networkListeners.remove(listener);
    }

    /** Tells every network listener whether the device is connected now. */
    public void onNetworkChanged(boolean connected) {
        for (NetworkObserver listener : networkListeners) {
            listener.onNetworkChanged(connected);
        }
    }
}
