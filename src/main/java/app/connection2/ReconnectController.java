/*
 * Attaches reconnect handling to a NetworkSession. onAttach stores the session, its handler and
 * navigator, starts paused and registers the probe and network listeners. onDetach unregisters
 * them, removes the queued task and clears the references. The public fields are the state shared
 * with DelayedTask and both listeners.
 */
package app.connection2;

import app.screen.ActivityNavigator;

import core.NetworkSession;

import observers.ReconnectListener;

import threading.UiHandler;

public final class ReconnectController implements ReconnectListener {
    public ActivityNavigator connection;
    public NetworkSession session;
    public UiHandler handler;
    public boolean paused;
    public boolean pendingReconnect;
    public final DelayedTask reconnectTask = new DelayedTask(this, 0);
    public final ProbeTrackingListener probeListener = new ProbeTrackingListener(this, 0);
    public final NetworkStateListener networkListener = new NetworkStateListener(this);

    @Override
    public final void onDetach(NetworkSession session) {
        session.removeProbeListener(probeListener);
        session.removeNetworkListener(networkListener);
        // Removed before handler is nulled, since the task dereferences owner.handler and
        // owner.session when it runs.
        handler.removeCallbacks(reconnectTask);
        pendingReconnect = false;
        this.session = null;
        connection = null;
        handler = null;
    }

    @Override
    public final void onAttach(NetworkSession session) {
        this.session = session;
        handler = session.getHandler();
        connection = session.navigator;
        paused = true;
        pendingReconnect = false;
        session.addProbeListener(probeListener);
        session.addNetworkListener(networkListener);
    }
}
