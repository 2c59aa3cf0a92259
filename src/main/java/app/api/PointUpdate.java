package app.api;

/** Message 1748 of the API set; it has no fields. */
public final class PointUpdate extends EmptyMessage {
    public static final int ID = 1748;

    @Override
    public int getId() {
        return ID;
    }
}
