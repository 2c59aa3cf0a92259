package app.api;

/** Message 907 of the API set; it has no fields. */
public final class SubscriptionResponse extends EmptyMessage {
    public static final int ID = 907;

    @Override
    public int getId() {
        return ID;
    }
}
