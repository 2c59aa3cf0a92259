package app.api;

/** Message 246 of the API set; it has no fields. */
public final class PointResponse extends EmptyMessage {
    public static final int ID = 246;

    @Override
    public int getId() {
        return ID;
    }
}
