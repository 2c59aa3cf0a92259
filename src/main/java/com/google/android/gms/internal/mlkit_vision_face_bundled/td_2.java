package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Parcel;
import android.os.RemoteException;

import app.exceptions.VariantException;

import binder.RemoteProxy;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import mapsdk.CameraUpdate;

import parcels.ParcelHelper;

/**
 * Makes camera moves through the map service's camera update factory. a is the factory; it is set
 * when the first map is made and stays null until then.
 */
public final class td_2 {
    public static RemoteProxy a;

    private td_2() {
    }

    /** A move that centers the camera on the position, keeping the zoom. */
    public static CameraUpdate c(LatLng position) {
        Parcel data = factory().obtainParcel();
        ParcelHelper.writeTyped(data, position);
        return call(data, 8);
    }

    /** A move that zooms in one level. */
    public static CameraUpdate d() {
        return call(factory().obtainParcel(), 1);
    }

    /** A move that zooms out one level. */
    public static CameraUpdate e() {
        return call(factory().obtainParcel(), 2);
    }

    private static RemoteProxy factory() {
        if (a == null) {
            throw new NullPointerException("CameraUpdateFactory is not initialized");
        }
        return a;
    }

    private static CameraUpdate call(Parcel data, int code) {
        try {
            Parcel reply = a.transactForReply(data, code);
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new CameraUpdate(wrapper);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }
}
