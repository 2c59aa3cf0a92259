/*
 * Carries only its message id, 3037, and no fields.
 */
package app.api;

/** The answer to DeviceInfoRequest. */
public final class DeviceInfoResponse extends EmptyMessage {
    public static final int ID = 3037;

    @Override
    public int getId() {
        return ID;
    }
}
