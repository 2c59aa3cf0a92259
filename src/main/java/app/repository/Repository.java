package app.repository;

import app.inject.OrderSubscriber;
import app.money.ServerClock;
import online.SubscriberHolder;

/**
 * The chats of the driver's orders: the subscriber keeps the chat state (messages by chat) and
 * sends messages; clock gives the server's time for new messages. It is also the holder (value)
 * of that subscriber which the send callbacks report to.
 */
public final class Repository extends SubscriberHolder {

    public final OrderSubscriber subscriber;
    public final ServerClock clock;

    public Repository(OrderSubscriber subscriber, ServerClock clock) {
        this.subscriber = subscriber;
        this.value = subscriber;
        this.clock = clock;
    }
}
