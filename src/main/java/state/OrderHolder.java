package state;

import app.driver.flow.OrderEventSubscriber;
import app.format.CardFormatter;

/** The order a controller works on (null: none), with the subscriber its order events reach. */
public final class OrderHolder {
    public CardFormatter logger;
    public Object order;
    public OrderEventSubscriber subscriber;
}
