/*
 * Client-side wrapper that forwards calls to a remote object through binder transactions.
 * setEnabled sends the flag as 1 or 0 with transaction code 6. equals sends the other wrapper's
 * binder with code 8, and hashCode asks with code 9. So equality and hash values come from the
 * remote side, not from local fields. Every RemoteException is rethrown unchecked as a
 * VariantException, so callers of equals and hashCode can see it too.
 */
package app.tiles;

import android.os.Parcel;
import android.os.RemoteException;

import app.exceptions.VariantException;
import app.remote.RemoteProxy;
import app.tiles.internal.IBinderProxy;
import app.tiles.internal.IObjectWrapper;
import app.tiles.internal.ParcelUtil;

public final class BinderFlagProxy {

    public final IObjectWrapper binder;

    public BinderFlagProxy(IObjectWrapper object) {
        this.binder = object;
    }

    public final void setEnabled(boolean flag) {
        try {
            Parcel pc = ((IBinderProxy) binder).obtainParcel();
            pc.writeInt(flag ? 1 : 0);
            ((IBinderProxy) binder).transactVoid(pc, 6);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is not a BinderFlagProxy, null included, is unequal without a remote
        // call.
        if (!(other instanceof BinderFlagProxy)) {
            return false;
        }
        try {
            IObjectWrapper obj = binder;
            IObjectWrapper obj2 = ((BinderFlagProxy) other).binder;

            RemoteProxy binderProxy = (IBinderProxy) obj;
            Parcel pc = binderProxy.obtainParcel();
            ParcelUtil.writeBinder(pc, obj2);

            Parcel reply = binderProxy.transactReply(pc, 8);
            // The remote side answers with an int, and any nonzero value means equal. The reply is
            // recycled once the int has been read.
            boolean result = reply.readInt() != 0;
            reply.recycle();
            return result;

        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            Parcel pc = ((IBinderProxy) binder).obtainParcel();
            // The request carries no arguments, and the reply holds the hash as a single int.
            Parcel reply = ((IBinderProxy) binder).transactReply(pc, 9);
            int result = reply.readInt();
            reply.recycle();
            return result;
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }
}
