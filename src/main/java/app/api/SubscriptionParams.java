package app.api;

/** Message 1980 of the API set; it has no fields. */
public final class SubscriptionParams extends EmptyMessage {
    public static final int ID = 1980;

    @Override
    public int getId() {
        return ID;
    }
}
