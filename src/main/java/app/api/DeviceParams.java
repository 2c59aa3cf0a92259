package app.api;

/** Message 1240 of the API set; it has no fields. */
public final class DeviceParams extends EmptyMessage {
    public static final int ID = 1240;

    @Override
    public int getId() {
        return ID;
    }
}
