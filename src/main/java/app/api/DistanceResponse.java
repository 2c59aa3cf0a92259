package app.api;

/** Message 266 of the API set; it has no fields. */
public final class DistanceResponse extends EmptyMessage {
    public static final int ID = 266;

    @Override
    public int getId() {
        return ID;
    }
}
