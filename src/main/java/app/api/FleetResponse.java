package app.api;

/** Message 230 of the API set; it has no fields. */
public final class FleetResponse extends EmptyMessage {
    public static final int ID = 230;

    @Override
    public int getId() {
        return ID;
    }
}
