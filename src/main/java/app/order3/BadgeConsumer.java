package app.order3;

import app.badges.NotificationsTracker;

/**
 * Feeds the main screen's notification badge: kind 1 takes an order update (the driver saw that
 * order), kind 2 an offer change (the offers are checked again).
 */
public final class BadgeConsumer implements p60.f_2 {
    public final NotificationsTracker tracker;
    public final int kind;

    public BadgeConsumer(NotificationsTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                // guess: an updated order counts as seen
                tracker.markSeen(value);
                return;
            case 2:
                tracker.update();
                return;
            default:
                throw new IllegalStateException("Badge consumer kind " + kind + " consumes nothing");
        }
    }
}
