package bc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The identity service of Play services, seen through its binder: c is its interface descriptor,
 * which every call's parcel starts with, and d sends a call.
 */
public class l implements IInterface {
    public final IBinder b;
    public final String c;

    public l(IBinder remote, String descriptor) {
        this.b = remote;
        this.c = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return b;
    }

    /**
     * Sends the parcel as call number code, one way (the answer comes back through the callback
     * written into it), and recycles the parcel.
     */
    public final void d(Parcel data, int code) throws RemoteException {
        try {
            b.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
