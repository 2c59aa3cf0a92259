/*
 * Hands modules typed access to shared services and fans connection and app-state callbacks out to
 * whatever listeners are currently registered. The three service accessors ask their provider on
 * each call and cast the result. Listeners live in two copy-on-write lists, so registration and
 * dispatch may interleave, even from inside a callback. Every callback walks its list in
 * registration order and calls the same method with the same argument.
 */
package host;

import app.providers.Provider2;
import auth.SessionState;
import core.ChallengeArgs;
import core.CoreComponent;
import java.util.concurrent.CopyOnWriteArrayList;
import module.AppStateListener;
import net.valsarex.SessionListener;
import remoteconfig.RemoteConfig;
import servers.ServerEndpoint;
import state.AppState;
import storage.KeyValueStorage;

/**
 * Runs the app's modules (module.AppModule): attach hands them this host, from which they take
 * the graph's services, and on which they register for connection events and for the app coming
 * to or leaving the foreground. The host is itself the connection's listener and the app-state
 * listener, and passes every callback on to the modules' listeners.
 */
public final class ModuleHost extends SessionListener implements AppStateListener {

    /** The driver part of the graph the modules use. */
    public static final class Driver {
        public Provider2 keepScreenOn;
        public Orders orders;
    }

    public static final class Orders {
        public Provider2 transactionsSource;
    }

    public final CoreComponent core;
    public final Driver driver;
    public final SessionState session;
    public final AppState appState;
    public final KeyValueStorage storage;
    /**
     * These three providers are asked anew on every accessor call, so whether the same instance
     * comes back each time depends on the provider. A provider that yields another type fails with
     * a ClassCastException at the accessor's cast.
     */
    public final Provider2 remoteConfigProvider;
    public final Provider2 networkStateProvider;
    public final Provider2 mainSchedulerProvider;

    /**
     * Each dispatch loop iterates a snapshot of the list, so a listener may add or remove
     * listeners, itself included, during a callback without a ConcurrentModificationException. A
     * listener added mid-dispatch does not receive the event in progress.
     */
    private final CopyOnWriteArrayList<SessionListener> sessionListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AppStateListener> appStateListeners = new CopyOnWriteArrayList<>();

    public ModuleHost(CoreComponent core, Driver driver, SessionState session, AppState appState, KeyValueStorage storage,
            Provider2 remoteConfigProvider, Provider2 networkStateProvider, Provider2 mainSchedulerProvider) {
        this.core = core;
        this.driver = driver;
        this.session = session;
        this.appState = appState;
        this.storage = storage;
        this.remoteConfigProvider = remoteConfigProvider;
        this.networkStateProvider = networkStateProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public RemoteConfig remoteConfig() {
        return (RemoteConfig) remoteConfigProvider.get();
    }

    public ChallengeArgs networkState() {
        return (ChallengeArgs) networkStateProvider.get();
    }

    public m60.s_2 mainScheduler() {
        return (m60.s_2) mainSchedulerProvider.get();
    }

    /**
     * addIfAbsent compares by equals. Registering the same listener twice keeps one entry, so it
     * still gets each event once, and a single remove unregisters it.
     */
    public void addSessionListener(SessionListener listener) {
        sessionListeners.addIfAbsent(listener);
    }

    /**
     * Removing a listener that was never added, or was already removed, leaves the list unchanged.
     */
    public void removeSessionListener(SessionListener listener) {
        sessionListeners.remove(listener);
    }

    public void addAppStateListener(AppStateListener listener) {
        appStateListeners.addIfAbsent(listener);
    }

    public void removeAppStateListener(AppStateListener listener) {
        appStateListeners.remove(listener);
    }

    /**
     * Nothing catches exceptions here. If a listener throws, the exception reaches this method's
     * caller, and listeners later in the list miss that event; the session callbacks below behave
     * the same way.
     */
    @Override
    public void onAppMaximizedChanged(boolean maximized) {
        for (AppStateListener listener : appStateListeners) {
            listener.onAppMaximizedChanged(maximized);
        }
    }

    @Override
    public void onConnected() {
        for (SessionListener listener : sessionListeners) {
            listener.onConnected();
        }
    }

    @Override
    public void onDisconnected() {
        for (SessionListener listener : sessionListeners) {
            listener.onDisconnected();
        }
    }

    @Override
    public void onConnectionLost() {
        for (SessionListener listener : sessionListeners) {
            listener.onConnectionLost();
        }
    }

    /**
     * The same endpoint object is passed to every listener unchanged. A listener that mutates it
     * affects those notified after it.
     */
    @Override
    public void onCommunicationConnected(ServerEndpoint endpoint) {
        for (SessionListener listener : sessionListeners) {
            listener.onCommunicationConnected(endpoint);
        }
    }

    /**
     * The delay is forwarded exactly as received, with no range check, so zero or negative values
     * reach listeners too.
     */
    @Override
    public void onReconnectScheduled(long delayMillis) {
        for (SessionListener listener : sessionListeners) {
            listener.onReconnectScheduled(delayMillis);
        }
    }

    @Override
    public void onProbeConnecting(ServerEndpoint endpoint) {
        for (SessionListener listener : sessionListeners) {
            listener.onProbeConnecting(endpoint);
        }
    }

    @Override
    public void onProbeTransportConnected(ServerEndpoint endpoint) {
        for (SessionListener listener : sessionListeners) {
            listener.onProbeTransportConnected(endpoint);
        }
    }

    @Override
    public void onProbeConnectionVerified(ServerEndpoint endpoint) {
        for (SessionListener listener : sessionListeners) {
            listener.onProbeConnectionVerified(endpoint);
        }
    }

    @Override
    public void onProbeAborted(ServerEndpoint endpoint) {
        for (SessionListener listener : sessionListeners) {
            listener.onProbeAborted(endpoint);
        }
    }

    @Override
    public void onProbeFailed(ServerEndpoint endpoint) {
        for (SessionListener listener : sessionListeners) {
            listener.onProbeFailed(endpoint);
        }
    }

    @Override
    public void onDisconnectedFrom(ServerEndpoint endpoint) {
        for (SessionListener listener : sessionListeners) {
            listener.onDisconnectedFrom(endpoint);
        }
    }
}
