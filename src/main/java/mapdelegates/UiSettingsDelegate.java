package mapdelegates;

import android.os.IBinder;

import binder.RemoteProxy;

/**
 * Binder calls to the map's UI settings in the map service.
 */
public final class UiSettingsDelegate extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate";

    public UiSettingsDelegate(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
