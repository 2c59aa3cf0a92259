package app.api;

/** Message 512 of the API set; it has no fields. */
public final class BookingSummary extends EmptyMessage {
    public static final int ID = 512;

    @Override
    public int getId() {
        return ID;
    }
}
