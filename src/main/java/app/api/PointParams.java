package app.api;

/** Message 1738 of the API set; it has no fields. */
public final class PointParams extends EmptyMessage {
    public static final int ID = 1738;

    @Override
    public int getId() {
        return ID;
    }
}
