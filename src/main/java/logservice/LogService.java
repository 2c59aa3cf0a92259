package logservice;

import android.os.IBinder;

import binder.RemoteProxy;

/** The Play services logging service reached through its binder. */
public final class LogService extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.clearcut.internal.IClearcutLoggerService";

    public LogService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
