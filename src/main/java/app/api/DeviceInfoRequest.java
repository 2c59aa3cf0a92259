package app.api;

/** Sends the device details. */
public final class DeviceInfoRequest extends EmptyMessage {
    public static final int ID = 3036;

    @Override
    public int getId() {
        return ID;
    }
}
