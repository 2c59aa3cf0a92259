package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a service interface reached through a binder: each call writes its arguments into
 * a parcel from obtainParcel and sends it with a transaction code. Sending consumes the parcel.
 */
public abstract class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with the interface token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Same as obtainParcel. */
    public final Parcel obtainData() {
        return obtainParcel();
    }

    /** Sends the call and returns the reply, which the caller recycles. */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Same as transactForReply. */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        return transactForReply(data, code);
    }

    /** Sends the call and only checks that it did not fail. */
    public final void transactVoid(Parcel data, int code) throws RemoteException {
        transactForReply(data, code).recycle();
    }

    /** Same as transactVoid. */
    public final void send(Parcel data, int code) throws RemoteException {
        transactVoid(data, code);
    }
}
