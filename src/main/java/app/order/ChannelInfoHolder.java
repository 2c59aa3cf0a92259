package app.order;

/**
 * The channel an order was sent through, kept with the order's snapshot.
 */
public final class ChannelInfoHolder {
    public final ChannelController controller;

    public ChannelInfoHolder(ChannelController controller) {
        this.controller = controller;
    }
}
