package app.api;

/** Message 1724 of the API set; it has no fields. */
public final class RatingResponse extends EmptyMessage {
    public static final int ID = 1724;

    @Override
    public int getId() {
        return ID;
    }
}
