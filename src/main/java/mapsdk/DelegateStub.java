package mapsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

/**
 * An app-side service object with the given interface descriptor. Kind 4 is a location source
 * that gives the map no positions of its own: the app draws the driver's position itself. It keeps
 * the listener the map hands it while active.
 */
public final class DelegateStub extends Binder {
    public final int kind;
    public IBinder listener;

    public DelegateStub(String descriptor, int kind) {
        this.kind = kind;
        attachInterface(null, descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1 && code != 2) {
            return false;
        }
        data.enforceInterface(getInterfaceDescriptor());
        // 1 activates the source with the map's location listener, 2 deactivates it.
        listener = code == 1 ? data.readStrongBinder() : null;
        reply.writeNoException();
        return true;
    }
}
