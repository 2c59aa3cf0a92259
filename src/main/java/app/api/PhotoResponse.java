package app.api;

/** Message 245 of the API set; it has no fields. */
public final class PhotoResponse extends EmptyMessage {
    public static final int ID = 245;

    @Override
    public int getId() {
        return ID;
    }
}
