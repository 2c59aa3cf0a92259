/*
 * Runs one step of the no-connection UI cycle for a ReconnectController, reading and changing the
 * owner's paused and pendingReconnect flags, its handler and its navigator's currentMessage. The
 * owner's reconnectTask (kind 0) shows the no-connection bar with retry and dismiss actions and
 * reposts itself every 60000 ms. Retry (kind 1) shows a reconnecting message, fires the session
 * timer and reruns the reconnect task after 3000 ms. Dismiss clears the bar and pushes the next
 * showing out to 60000 ms. Kinds 0 and 1 do nothing while the owner is paused.
 */
package app.connection2;

import android.app.Activity;

import app.views.BaseModalActivity;

import app.bottombar.BottomBarManager;

import strings.DataSource;

import messages.ConnectionMessage;

import navigation.ActivityController;

import net.valsarex.SessionConnection;

import threading.UiHandler;

// kind 0 shows the no-connection message, 1 retries the connection, any other kind dismisses the message.
public final class DelayedTask implements Runnable {
    public final int kind;
    public final ReconnectController owner;

    public DelayedTask(ReconnectController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // paused is true from onAttach until onConnectionLost, so this body only runs
                // while the session is treated as lost.
                if (!owner.paused) {
                    DataSource dataSource = owner.session.textsProvider.get();
                    ActivityController controller = owner.connection;
                    String message = dataSource.getNoConnectionTitle();
                    String description = dataSource.getNoConnectionMessage();
                    DelayedTask retryTask = new DelayedTask(owner, 1);
                    DelayedTask dismissTask = new DelayedTask(owner, 2);
                    // currentMessage is set even when the current activity is not a
                    // BaseModalActivity, and in that case no bar is shown now.
                    controller.currentMessage = new ConnectionMessage(message, description, retryTask, dismissTask);
                    Activity activity = controller.activity;
                    BaseModalActivity modalActivity = (activity instanceof BaseModalActivity)
                            ? (BaseModalActivity) activity : null;
                    if (modalActivity != null) {
                        modalActivity.showNoInternetBar(message, description, retryTask, dismissTask);
                    }
                    // Kind 0 is the reconnectTask itself, so this loops every 60000 ms until the
                    // owner is paused or the callback is removed.
                    owner.handler.postDelayed(owner.reconnectTask, 60000L);
                }
                break;
            }
            case 1: {
                DelayedTask reconnectTask = owner.reconnectTask;
                if (!owner.paused) {
                    DataSource dataSource = owner.session.textsProvider.get();
                    ActivityController controller = owner.connection;
                    String message = dataSource.getReconnectingMessage();
                    controller.currentMessage = new ConnectionMessage(message, null, null, null);
                    Activity activity = controller.activity;
                    BaseModalActivity modalActivity = (activity instanceof BaseModalActivity)
                            ? (BaseModalActivity) activity : null;
                    if (modalActivity != null) {
                        modalActivity.showNoInternetBar(message, null, null, null);
                    }
                    SessionConnection sessionConnection = owner.session.connection;
                    // The timer is fired at once only when the session connection already reports
                    // connected.
                    if (sessionConnection.connected) {
                        sessionConnection.timer.fireNow();
                    }
                    // Removing first replaces the pending 60000 ms post instead of queueing a
                    // second copy, so the bar returns after 3000 ms if the session is still lost.
                    owner.handler.removeCallbacks(reconnectTask);
                    owner.handler.postDelayed(reconnectTask, 3000L);
                    owner.pendingReconnect = false;
                }
                break;
            }
            default: {
                ActivityController controller = owner.connection;
                controller.currentMessage = null;
                Activity activity = controller.activity;
                BaseModalActivity modalActivity = (activity instanceof BaseModalActivity)
                        ? (BaseModalActivity) activity : null;
                if (modalActivity != null) {
                    ((BottomBarManager) modalActivity.getModalHolder()).dismiss();
                }
                UiHandler handler = owner.handler;
                DelayedTask reconnectTask = owner.reconnectTask;
                handler.removeCallbacks(reconnectTask);
                owner.handler.postDelayed(reconnectTask, 60000L);
                owner.pendingReconnect = false;
                break;
            }
        }
    }
}
