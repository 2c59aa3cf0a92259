package app.api;

/** Message 216 of the API set; it has no fields. */
public final class DeviceResponse extends EmptyMessage {
    public static final int ID = 216;

    @Override
    public int getId() {
        return ID;
    }
}
