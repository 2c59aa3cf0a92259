package location;

import android.os.IBinder;

import binder.RemoteProxy;

/**
 * Binder calls to Play services' location manager service.
 */
public final class LocationServiceProxy extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public LocationServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
