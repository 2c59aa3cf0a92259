package mapsdk;

import android.graphics.Point;
import android.os.Parcel;
import android.os.RemoteException;

import app.exceptions.VariantException;

import binder.RemoteProxy;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map's projection at the moment it was taken: turns screen points into map positions.
 */
public final class HeaderList {
    public final RemoteProxy delegate;

    public HeaderList(RemoteProxy delegate) {
        this.delegate = delegate;
    }

    /** The map position under the given point of the map view, in pixels. */
    public LatLng fromScreenLocation(Point point) {
        try {
            Parcel data = delegate.obtainParcel();
            data.writeStrongBinder(ObjectWrapper.wrap(point).asBinder());
            Parcel reply = delegate.transactForReply(data, 1);
            LatLng result = reply.readInt() != 0 ? LatLng.CREATOR.createFromParcel(reply) : null;
            reply.recycle();
            return result;
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }
}
