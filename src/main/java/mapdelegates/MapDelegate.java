package mapdelegates;

import android.os.IBinder;

import binder.RemoteProxy;

/**
 * Binder calls to the map in the map service.
 */
public final class MapDelegate extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public MapDelegate(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
