package app.order;

import app.api.OrderStatus;

import app.camera3.StringFormatter;

import app.model.Destination;

/**
 * Snapshot of an order sent to the driver, with the send and answer times.
 */
public final class OrderInfo {

    /**
     * Time (millis) the order was answered.
     */
    public long answeredAt;

    public final ChannelInfoHolder channelHolder;

    public final Destination orderId;

    public final OrderStatus orderStatus;

    /**
     * Time (millis) the order was sent.
     */
    public final long sentAt;

    /**
     * True when the channel was connected at send time.
     */
    public final boolean connectedOnSent;


    public OrderInfo(ChannelInfoHolder channelHolder, Destination orderId, OrderStatus orderStatus, long sentAt) {
        this.channelHolder = channelHolder;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.sentAt = sentAt;
        // The connection state is captured once here and does not follow later changes.
        connectedOnSent = ((ChannelController) channelHolder.controller).isConnected();
    }

    @Override
    public final String toString() {
        String id = String.valueOf(orderId);
        String statusText = String.valueOf(orderStatus);
        // The duration is in seconds. For example, sentAt 5000 and answeredAt 8500 give 3.5. While
        // answeredAt is unset it is 0, which makes the result negative.
        long answered = this.answeredAt;
        long sent = this.sentAt;
        return StringFormatter.startBuilder(
                "OrderInfo{orderId=",       id,       ", orderStatus=", statusText,       ", sentAt=").append(sent)
                .append(", connectedOnSent=").append(connectedOnSent)
                .append(", answeredAt=").append(answered)
                .append(", duration = ").append((answered - sent) / 1000.0)
                .append(" s}").toString();
    }

}
