package app.api;

/** Message 1671 of the API set; it has no fields. */
public final class PhotoUpdate extends EmptyMessage {
    public static final int ID = 1671;

    @Override
    public int getId() {
        return ID;
    }
}
