package app.api;

/** Message 314 of the API set; it has no fields. */
public final class RatingEntry extends EmptyMessage {
    public static final int ID = 314;

    @Override
    public int getId() {
        return ID;
    }
}
