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

    /** A screen of the app was shown. */
    public void onScreenShown(app.model.Screen screen) {
    }

    /** A screen of the app was hidden. */
    public void onScreenHidden(app.model.Screen screen) {
    }

    /** No screen of the app is shown any more. */
    public void onScreensCleared() {
    }

    /** Location monitoring started. */
    public void onMonitoringStarted() {
    }

    /** Location monitoring is to stop. */
    public void stopLocationMonitoring() {
    }

    /** The listener should bring its state up to date. */
    public void updateListener() {
    }

    /** The device was locked (true) or unlocked. */
    public void onLockChanged(boolean locked) {
    }
}
