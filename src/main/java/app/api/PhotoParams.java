package app.api;

/** Message 1737 of the API set; it has no fields. */
public final class PhotoParams extends EmptyMessage {
    public static final int ID = 1737;

    @Override
    public int getId() {
        return ID;
    }
}
