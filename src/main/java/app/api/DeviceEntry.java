package app.api;

/** Message 285 of the API set; it has no fields. */
public final class DeviceEntry extends EmptyMessage {
    public static final int ID = 285;

    @Override
    public int getId() {
        return ID;
    }
}
