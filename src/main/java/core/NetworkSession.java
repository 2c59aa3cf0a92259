package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import app.screen.ActivityNavigator;
import net.valsarex.SessionConnection;
import net.valsarex.SessionListener;
import observers.NetworkObserver;
import strings.DataSource;
import threading.UiHandler;

/**
 * The connection to the server as the parts that watch it see it: the connection itself,
 * listeners of the connection probes and of the device's network, the UI thread's handler to post
 * reactions on, the navigator of the screens and the texts of the connection notices.
 */
public final class NetworkSession {
    public final ActivityNavigator navigator;
    public final UiHandler handler;
    public final SessionConnection connection;
    public final Supplier<DataSource> textsProvider;
    /** Told about probes of the server endpoints and the state of the connection. */
    public final List<SessionListener> probeListeners = new CopyOnWriteArrayList<>();
    public final List<NetworkObserver> networkListeners = new CopyOnWriteArrayList<>();

    public NetworkSession(ActivityNavigator navigator, UiHandler handler, SessionConnection connection,
                          Supplier<DataSource> textsProvider) {
        this.navigator = navigator;
        this.handler = handler;
        this.connection = connection;
        this.textsProvider = textsProvider;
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
