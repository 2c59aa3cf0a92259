/*
 * Remembers the last reported network state for a ReconnectController and, on a change to
 * connected while a reconnect is pending, schedules the reconnect task after 5000 ms.
 */
package app.connection2;

import observers.NetworkObserver;

public final class NetworkStateListener implements NetworkObserver {
    public final ReconnectController controller;
    public Boolean lastValue;

    public NetworkStateListener(ReconnectController controller) {
        this.controller = controller;
        this.lastValue = null;
    }

    @Override
    public final void onNetworkChanged(boolean connected) {
        // A repeat of the stored state returns early, so only the first report and real changes
        // get through.
        boolean isSame = lastValue != null && lastValue.equals(connected);
        if (isSame) return;
        lastValue = connected;
        if (connected && controller.pendingReconnect) {
            controller.pendingReconnect = false;
            controller.handler.postDelayed(controller.reconnectTask, 5000L);
        }
    }
}
