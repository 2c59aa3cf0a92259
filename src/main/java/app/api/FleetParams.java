package app.api;

/** Message 1185 of the API set; it has no fields. */
public final class FleetParams extends EmptyMessage {
    public static final int ID = 1185;

    @Override
    public int getId() {
        return ID;
    }
}
