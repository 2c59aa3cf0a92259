package app.api;

/** Message 902 of the API set; it has no fields. */
public final class SubscriptionSummary extends EmptyMessage {
    public static final int ID = 902;

    @Override
    public int getId() {
        return ID;
    }
}
