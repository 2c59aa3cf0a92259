package app.api;

/** Message 235 of the API set; it has no fields. */
public final class LocationResponse extends EmptyMessage {
    public static final int ID = 235;

    @Override
    public int getId() {
        return ID;
    }
}
