package app.api;

/** Message 2002 of the API set; it has no fields. */
public final class RatingParams extends EmptyMessage {
    public static final int ID = 2002;

    @Override
    public int getId() {
        return ID;
    }
}
