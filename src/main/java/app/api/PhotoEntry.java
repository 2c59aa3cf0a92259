package app.api;

/** Message 309 of the API set; it has no fields. */
public final class PhotoEntry extends EmptyMessage {
    public static final int ID = 309;

    @Override
    public int getId() {
        return ID;
    }
}
