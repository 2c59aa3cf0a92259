/*
 * Feeds updates into OnlineStatusTracker. As a consumer, chosen by index, it handles confirmation,
 * stores location, or refreshes on other updates. As a change callback, it starts the tracker or
 * tears down its work when the switch's active property changes.
 */
package app.order3;

import app.rx.SharedInstance;
import ui.ChangeCallback;
import ui.PropertyScreen;

public final class StatusListener implements p60.f_2, ChangeCallback {
    public final OnlineStatusTracker owner;
    public final int index;

    public StatusListener(OnlineStatusTracker owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void accept(Object object) {
        switch (index) {
            case 0:
                boolean booleanValue = (Boolean) object;
                OnlineStatusTracker screen = owner;
                online.TimeoutTask timeoutTask = screen.timeoutTask;
                if (!booleanValue) {
                    // A false value schedules timeoutTask to run after 10000 ms; a later true
                    // removes every pending post of it through removeCallbacks, then marks
                    // confirmation and refreshes.
                    screen.handler.postDelayed(timeoutTask, 10000L);
                } else {
                    screen.handler.removeCallbacks(timeoutTask);
                    screen.confirmed = true;
                    screen.refresh();
                }
                return;
            case 1:
                SharedInstance event = (SharedInstance) object;
                owner.refresh();
                return;
            case 2:
                // The location is stored before refresh runs.
                owner.lastLocation = (model.GeoPoint) object;
                owner.refresh();
                return;
            default:
                SharedInstance update = (SharedInstance) object;
                owner.refresh();
                return;
        }
    }

    @Override
    public void onChanged() {
        if (((Boolean) ((PropertyScreen) owner.switchHolder.screen).activeProperty.value).booleanValue()) {
            owner.start();
            return;
        }
        // Teardown happens only while running, so repeated inactive changes do nothing after the
        // first.
        if (owner.running) {
            owner.subscriptions.clear();
            owner.timer.stop();
            owner.running = false;
        }
    }
}
