package app.analyticsopts;

import app.analytics.DeliveryMode;

/** How one event is delivered. flags marks the arguments left at their defaults. */
public final class EventOptions {
    public final DeliveryMode deliveryMode;

    public EventOptions(DeliveryMode deliveryMode, int flags) {
        this.deliveryMode = deliveryMode;
    }
}
