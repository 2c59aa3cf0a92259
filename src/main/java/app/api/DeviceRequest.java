package app.api;

/** Message 678 of the API set; it has no fields. */
public final class DeviceRequest extends EmptyMessage {
    public static final int ID = 678;

    @Override
    public int getId() {
        return ID;
    }
}
