package app.order3;

import java.text.DateFormat;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.orders.Order;

/**
 * A clock shown as the title of an order's screen: while enabled, each tick of its
 * OrderTimeObserver (kind 2) writes the formatted time into the ModeScreen its view holds, and
 * has the order reloaded while it is being transferred.
 */
public final class ClockPresenter {
    /** Whether ticks are shown; holds a Boolean. */
    public final AtomicReference<Object> enabled = new AtomicReference<>(Boolean.TRUE);
    /** Holds the ModeScreen the time is written to. */
    public final holders.Holder view;
    /** Turns the ticked milliseconds into the title text. */
    public final DateFormat formatter;
    /** Reloads an order. */
    public final Consumer<Order> reloader;
    /** The order the clock is shown for; null while there is none. */
    public Order order;

    public ClockPresenter(holders.Holder view, DateFormat formatter, Consumer<Order> reloader) {
        this.view = view;
        this.formatter = formatter;
        this.reloader = reloader;
    }

    /** Has the order loaded again. */
    public void refresh(Order order) {
        reloader.accept(order);
    }
}
