package app.device;

import android.content.Context;

import app.format.CardFormatter;

/**
 * Gives the device info of this device; lookup failures are logged with logger.
 */
public final class DeviceInfoProvider {
    public final Context context;
    public final CardFormatter logger = CardFormatter.getLogger(DeviceInfoProvider.class);

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(context);
    }
}
