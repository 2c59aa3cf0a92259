package app.base;

import app.api.EmptyMessage;

/** Message 688 of the API set; it has no fields. */
public final class DeviceDetails extends EmptyMessage {
    public static final int ID = 688;

    @Override
    public int getId() {
        return ID;
    }
}
