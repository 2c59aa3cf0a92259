package app.api;

/** Message 1503 of the API set; it has no fields. */
public final class LocationUpdate extends EmptyMessage {
    public static final int ID = 1503;

    @Override
    public int getId() {
        return ID;
    }
}
