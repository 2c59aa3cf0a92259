package app.api;

/** Message 144 of the API set; it has no fields. */
public final class VehicleParams extends EmptyMessage {
    public static final int ID = 144;

    @Override
    public int getId() {
        return ID;
    }
}
