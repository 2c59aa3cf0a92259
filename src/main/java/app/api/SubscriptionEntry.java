package app.api;

/** Message 402 of the API set; it has no fields. */
public final class SubscriptionEntry extends EmptyMessage {
    public static final int ID = 402;

    @Override
    public int getId() {
        return ID;
    }
}
