package app.api;

/** Message 131 of the API set; it has no fields. */
public final class LocationRequest extends EmptyMessage {
    public static final int ID = 131;

    @Override
    public int getId() {
        return ID;
    }
}
