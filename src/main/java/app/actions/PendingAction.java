package app.actions;

import app.driver.OrderHandler;
import java.util.function.Supplier;

import app.money.ServerClock;

/**
 * Work that waits for a later moment; kind picks it. 16 (run): an order that was not ready is
 * handed to its handler once it is. 25 (accept): a server time sample arrives, and the clock's
 * offset becomes the difference between the server time and the local time source.
 */
public final class PendingAction implements Runnable, p60.f_2<Object> {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public PendingAction(Object target, Object argument, Object extra, int kind) {
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 16) {
            throw new IllegalStateException("Unknown pending action " + kind);
        }
        ((OrderHandler) target).handleOrder((String) argument);
    }

    @Override
    public void accept(Object value) {
        if (kind != 25) {
            throw new IllegalStateException("Unknown pending action " + kind);
        }
        ServerClock clock = (ServerClock) target;
        long serverTime = (Long) value;
        long localTime = (Long) ((Supplier) argument).get();
        clock.offsetMillis = serverTime - localTime;
    }
}
