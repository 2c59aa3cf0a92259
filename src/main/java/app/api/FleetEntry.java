package app.api;

/** Message 294 of the API set; it has no fields. */
public final class FleetEntry extends EmptyMessage {
    public static final int ID = 294;

    @Override
    public int getId() {
        return ID;
    }
}
