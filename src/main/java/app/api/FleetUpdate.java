package app.api;

/** Message 1290 of the API set; it has no fields. */
public final class FleetUpdate extends EmptyMessage {
    public static final int ID = 1290;

    @Override
    public int getId() {
        return ID;
    }
}
