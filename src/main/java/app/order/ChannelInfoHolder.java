package app.order;

import tracking.RequestTracker;
import tracking.TrackerContext;

/**
 * The channel an order was sent through, kept with the order's snapshot. It is the request tracker
 * the order's status request is followed by.
 */
public final class ChannelInfoHolder extends RequestTracker {
    public final ChannelController controller;

    public ChannelInfoHolder(ChannelController controller, TrackerContext context, Object logger) {
        super(context, logger);
        this.controller = controller;
    }
}
