package app.api;

/** Message 1108 of the API set; it has no fields. */
public final class SubscriptionUpdate extends EmptyMessage {
    public static final int ID = 1108;

    @Override
    public int getId() {
        return ID;
    }
}
