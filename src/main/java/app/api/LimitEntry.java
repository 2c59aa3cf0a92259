package app.api;

/** Message 411 of the API set; it has no fields. */
public final class LimitEntry extends EmptyMessage {
    public static final int ID = 411;

    @Override
    public int getId() {
        return ID;
    }
}
