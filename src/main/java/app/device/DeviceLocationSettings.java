/*
 * Reports whether the GPS location provider is turned on. It asks the system location service on
 * every call and caches nothing, so each answer reflects the current setting.
 */
package app.device;

import android.content.Context;
import android.location.LocationManager;

import app.system.LocationSettings;

/**
 * Location settings read from the device.
 */
public final class DeviceLocationSettings implements LocationSettings {
    public final Context context;

    public DeviceLocationSettings(Context context) {
        this.context = context;
    }

    public boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If no location service is available, GPS counts as off instead of throwing.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
