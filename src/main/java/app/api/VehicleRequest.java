package app.api;

/** Message 176 of the API set; it has no fields. */
public final class VehicleRequest extends EmptyMessage {
    public static final int ID = 176;

    @Override
    public int getId() {
        return ID;
    }
}
