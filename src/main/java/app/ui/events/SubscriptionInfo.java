package app.ui.events;

import app.api.Subscription;

/**
 * The driver's subscription with the trips counted on the current and the next plan; a count is
 * null when the server sent none.
 */
public final class SubscriptionInfo {
    public final Subscription subscription;
    public final Integer currentTrips;
    public final Integer nextTrips;

    public SubscriptionInfo(Subscription subscription, Integer currentTrips, Integer nextTrips) {
        this.subscription = subscription;
        this.currentTrips = currentTrips;
        this.nextTrips = nextTrips;
    }
}
