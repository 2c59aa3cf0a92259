package delivery;

/**
 * A result waiting to be handed to its receiver on the right thread.
 */
public final class PendingDelivery {
    /** Takes a delivered result. */
    public interface Receiver {
        void deliver(Object value);
    }

    public final Receiver receiver;
    public final Object payload;

    public PendingDelivery(Receiver receiver, Object payload) {
        this.receiver = receiver;
        this.payload = payload;
    }
}
