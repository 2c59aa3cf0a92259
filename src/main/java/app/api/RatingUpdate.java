package app.api;

/** Message 1674 of the API set; it has no fields. */
public final class RatingUpdate extends EmptyMessage {
    public static final int ID = 1674;

    @Override
    public int getId() {
        return ID;
    }
}
