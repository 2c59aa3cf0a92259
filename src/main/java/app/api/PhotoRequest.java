package app.api;

/** Message 143 of the API set; it has no fields. */
public final class PhotoRequest extends EmptyMessage {
    public static final int ID = 143;

    @Override
    public int getId() {
        return ID;
    }
}
