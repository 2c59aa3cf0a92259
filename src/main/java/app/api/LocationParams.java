package app.api;

/** Message 1225 of the API set; it has no fields. */
public final class LocationParams extends EmptyMessage {
    public static final int ID = 1225;

    @Override
    public int getId() {
        return ID;
    }
}
