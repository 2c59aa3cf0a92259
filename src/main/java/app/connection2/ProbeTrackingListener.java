/*
 * Reacts to session connection events in one of four roles chosen by kind. Every callback returns
 * early unless its kind matches, then casts target to that role's type. Kind 0 drives the
 * ReconnectController: a loss schedules the no-connection task, or defers it while the network is
 * offline, and a connection cancels it and clears the bar. Kind 1 records CONNECTED and
 * CONNECTION_SERVER analytics properties, and kind 3 hands the next reconnect time to the sign-in
 * status loader. Kind 2 keeps running counts of probes and established communications on a
 * ConnectionTracker, checks them after each change and logs events whose flags are enabled.
 */
package app.connection2;

import android.app.Activity;

import app.exceptions.VariantException;

import app.signin.SignInStatusController;

import app.views.BaseModalActivity;

import app.bottombar.BottomBarManager;

import dispatch.AnalyticsTracker;

import navigation.ActivityController;

import net.valsarex.SessionListener;

import servers.ServerEndpoint;

import tracking.ConnectionTracker;

public final class ProbeTrackingListener extends SessionListener {
    /**
     * Picks which callbacks act and what target must be: 0 a ReconnectController, 1 an
     * AnalyticsTracker, 2 a ConnectionTracker, 3 a SignInStatusController. A mismatched target
     * throws ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public ProbeTrackingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDisconnected() {
        if (kind != 1) return;
        AnalyticsTracker tracker = (AnalyticsTracker) target;
        String value = String.valueOf(false);
        tracker.setAnalyticsProperty("CONNECTED", value);
    }

    @Override
    public void onConnectionLost() {
        if (kind != 0) return;
        ReconnectController controller = (ReconnectController) target;
        // Acts only after onConnected has set paused, so a second loss report with no connection
        // in between schedules nothing.
        if (!controller.paused) return;
        controller.paused = false;
        // lastValue is null before the first network report, and null counts as online here, so
        // the task is scheduled.
        boolean isOffline = Boolean.FALSE.equals(controller.networkListener.lastValue);
        if (isOffline) {
            // Wait until the network comes back before scheduling the message.
            controller.pendingReconnect = true;
        } else {
            // After 5000 ms the reconnect task shows the no-connection bar, unless onConnected
            // removes it first.
            controller.handler.postDelayed(controller.reconnectTask, 5000L);
        }
    }

    @Override
    public void onConnected() {
        if (kind != 0) return;
        ReconnectController controller = (ReconnectController) target;
        // Setting paused and removing the queued task stop the retry loop. The message is then
        // cleared and any bar dismissed.
        controller.paused = true;
        controller.pendingReconnect = false;
        controller.handler.removeCallbacks(controller.reconnectTask);
        ActivityController activityController = controller.connection;
        activityController.currentMessage = null;
        Activity activity = activityController.activity;
        BaseModalActivity modalActivity = (activity instanceof BaseModalActivity)
                ? (BaseModalActivity) activity : null;
        if (modalActivity != null) {
            ((BottomBarManager) modalActivity.getModalHolder()).dismiss();
        }
    }

    @Override
    public void onCommunicationConnected(ServerEndpoint event) {
        switch (kind) {
            case 1: {
                AnalyticsTracker tracker = (AnalyticsTracker) target;
                String hostname = event.getAddress();
                tracker.setAnalyticsProperty("CONNECTION_SERVER", hostname);
                String value = String.valueOf(true);
                tracker.setAnalyticsProperty("CONNECTED", value);
                break;
            }
            case 2: {
                ConnectionTracker tracker = (ConnectionTracker) target;
                long before = tracker.communicationCount;
                tracker.communicationCount = before + 1;
                checkCommunicationCount();
                if (ConnectionTracker.isEnabled(tracker, tracker.communicationTo)) {
                    ConnectionTracker.log(tracker, "onCommunicationConnectedTo");
                }
                break;
            }
        }
    }

    @Override
    public void onReconnectScheduled(long elapsedMillis) {
        if (kind != 3) return;
        SignInStatusController controller = (SignInStatusController) target;
        Long absoluteTime;
        // Turns the relative delay into an absolute wall-clock time: with currentTimeMillis
        // 1000000 and elapsedMillis 5000, the loader completes with 1005000.
        absoluteTime = System.currentTimeMillis() + elapsedMillis;
        controller.connectionStatusLoader.complete(absoluteTime, null);
    }

    @Override
    public void onProbeAborted(ServerEndpoint event) {
        // Aborted, failed and disconnected probes each subtract one from the count that
        // onProbeConnecting adds to.
        if (kind != 2) return;
        ConnectionTracker tracker = (ConnectionTracker) target;
        long current = tracker.probeCount;
        tracker.probeCount = current - 1;
        checkProbeCount();
    }

    @Override
    public void onProbeFailed(ServerEndpoint event) {
        if (kind != 2) return;
        ConnectionTracker tracker = (ConnectionTracker) target;
        long current = tracker.probeCount;
        tracker.probeCount = current - 1;
        checkProbeCount();
    }

    @Override
    public void onProbeConnecting(ServerEndpoint event) {
        if (kind != 2) return;
        ConnectionTracker tracker = (ConnectionTracker) target;
        long current = tracker.probeCount;
        tracker.probeCount = current + 1;
        checkProbeCount();
        if (ConnectionTracker.isEnabled(tracker, tracker.connectingTo)) {
            ConnectionTracker.log(tracker, "onProbeConnectingTo");
        }
    }

    @Override
    public void onProbeTransportConnected(ServerEndpoint event) {
        if (kind != 2) return;
        ConnectionTracker tracker = (ConnectionTracker) target;
        if (ConnectionTracker.isEnabled(tracker, tracker.connectedTo)) {
            ConnectionTracker.log(tracker, "onProbeTransportConnectedTo");
        }
    }

    @Override
    public void onProbeConnectionVerified(ServerEndpoint event) {
        if (kind != 2) return;
        ConnectionTracker tracker = (ConnectionTracker) target;
        if (ConnectionTracker.isEnabled(tracker, tracker.verifiedTo)) {
            ConnectionTracker.log(tracker, "onProbeConnectionVerifiedTo");
        }
    }

    @Override
    public void onDisconnectedFrom(ServerEndpoint event) {
        if (kind != 2) return;
        ConnectionTracker tracker = (ConnectionTracker) target;
        // A disconnect lowers both counters by one and checks both.
        long currentProbe = tracker.probeCount;
        tracker.probeCount = currentProbe - 1;
        long currentComm = tracker.communicationCount;
        tracker.communicationCount = currentComm - 1;
        checkProbeCount();
        checkCommunicationCount();
        if (ConnectionTracker.isEnabled(tracker, tracker.disconnectedFrom)) {
            ConnectionTracker.log(tracker, "onDisconnectedFrom");
        }
    }

    /**
     * Valid only for kind 2, since target is cast to ConnectionTracker. Above 6 probes, e.g. 7, it
     * only logs. Below 0, e.g. -1, it reports a VariantException whose message ends "goes below 0:
     * -1.".
     */
    public void checkProbeCount() {
        ConnectionTracker tracker = (ConnectionTracker) target;
        long probeCount = tracker.probeCount;
        if (probeCount > 6L) {
            ConnectionTracker.log(tracker, "Concurrent connection probes");
        } else if (probeCount < 0L) {
            tracker.errorReporter.report(
                    new VariantException("Concurrent probes tracker goes below 0: " + tracker.probeCount + '.', 6, '\0')
            );
        }
    }

    public void checkCommunicationCount() {
        ConnectionTracker tracker = (ConnectionTracker) target;
        long count = tracker.communicationCount;
        // At most one established communication passes silently: 2 logs a warning, -1 is reported
        // as an error, and 0 or 1 do nothing.
        if (count > 1L) {
            ConnectionTracker.log(tracker, "Concurrent established communications");
        } else if (count < 0L) {
            tracker.errorReporter.report(
                    new VariantException("Concurrent communication tracker goes below 0: " + tracker.communicationCount + '.', 6, '\0')
            );
        }
    }
}
