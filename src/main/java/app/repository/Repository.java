package app.repository;

import app.inject.OrderSubscriber;
import app.money.ServerClock;

/**
 * The chats of the driver's orders: the subscriber keeps the chat state (messages by chat) and
 * sends messages; clock gives the server's time for new messages.
 */
public final class Repository {

    public final OrderSubscriber subscriber;
    public final ServerClock clock;

    public Repository(OrderSubscriber subscriber, ServerClock clock) {
        this.subscriber = subscriber;
        this.clock = clock;
    }
}
