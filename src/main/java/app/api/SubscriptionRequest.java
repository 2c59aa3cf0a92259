package app.api;

/** Message 167 of the API set; it has no fields. */
public final class SubscriptionRequest extends EmptyMessage {
    public static final int ID = 167;

    @Override
    public int getId() {
        return ID;
    }
}
