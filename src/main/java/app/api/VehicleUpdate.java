package app.api;

/** Message 1358 of the API set; it has no fields. */
public final class VehicleUpdate extends EmptyMessage {
    public static final int ID = 1358;

    @Override
    public int getId() {
        return ID;
    }
}
