package app.api;

/** Message 653 of the API set; it has no fields. */
public final class RatingSummary extends EmptyMessage {
    public static final int ID = 653;

    @Override
    public int getId() {
        return ID;
    }
}
