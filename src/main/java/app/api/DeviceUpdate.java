package app.api;

/** Message 1204 of the API set; it has no fields. */
public final class DeviceUpdate extends EmptyMessage {
    public static final int ID = 1204;

    @Override
    public int getId() {
        return ID;
    }
}
