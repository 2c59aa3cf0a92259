package net.valsarex;

import servers.ServerEndpoint;

/**
 * Hears how the connection to the server goes: the probes (connection attempts) to each endpoint,
 * the established communication, losses and planned reconnects. Every callback does nothing here;
 * a listener overrides the ones it needs.
 */
public abstract class SessionListener {

    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onConnectionLost() {
    }

    public void onCommunicationConnected(ServerEndpoint endpoint) {
    }

    /** A reconnect is planned in delayMillis. */
    public void onReconnectScheduled(long delayMillis) {
    }

    public void onProbeConnecting(ServerEndpoint endpoint) {
    }

    public void onProbeTransportConnected(ServerEndpoint endpoint) {
    }

    public void onProbeConnectionVerified(ServerEndpoint endpoint) {
    }

    public void onProbeAborted(ServerEndpoint endpoint) {
    }

    public void onProbeFailed(ServerEndpoint endpoint) {
    }

    public void onDisconnectedFrom(ServerEndpoint endpoint) {
    }
}
