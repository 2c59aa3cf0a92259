package app.api;

/** Message 711 of the API set; it has no fields. */
public final class VehicleResponse extends EmptyMessage {
    public static final int ID = 711;

    @Override
    public int getId() {
        return ID;
    }
}
