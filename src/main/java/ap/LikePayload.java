package ap;

/** A tip left by a passenger ("like"): the amount and the passenger's message. */
public final class LikePayload {
    public final Object amount;
    public final Object message;

    public LikePayload(Object amount, Object message) {
        this.amount = amount;
        this.message = message;
    }
}
