package app.api;

/** Message 298 of the API set; it has no fields. */
public final class LocationEntry extends EmptyMessage {
    public static final int ID = 298;

    @Override
    public int getId() {
        return ID;
    }
}
