package app.logging;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.delegate.ForwardingHandler;
import app.exceptions.VariantException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;

import binder.RemoteProxy;

import mapdelegates.CircleDelegateProxy;
import mapdelegates.MapDelegate;
import mapdelegates.PolylineDelegateProxy;
import mapdelegates.UiSettingsDelegate;

import mapmodel.MapCircle;
import mapmodel.MapPolyline;
import mapmodel.MapPolylineOptions;
import mapmodel.MapStyle;

import mapsdk.CameraUpdate;
import mapsdk.HeaderList;

import parcels.ParcelHelper;

/**
 * A map shown by a map fragment. Every call goes to the map service through delegate.
 */
public final class Settings2 {
    public final MapDelegate delegate;
    private ForwardingHandler uiSettings;

    /** Hears the map's camera moves and marker taps; null when nobody listens. */
    public Listener listener;

    public Settings2(MapDelegate delegate) {
        this.delegate = delegate;
    }

    /** What listens to the map: camera moves and taps on its markers. */
    public interface Listener {
        void onCameraMove();

        /** True when the tap was handled. */
        boolean onMarkerClick(mapmodel.MapMarker marker);
    }

    /** Sets, or with null clears, the map's listener. */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The camera's target, zoom, tilt and bearing; null if the service gave none. */
    public CameraPosition getCameraPosition() {
        try {
            Parcel reply = delegate.transactForReply(delegate.obtainParcel(), 1);
            CameraPosition position = ParcelHelper.readTyped(reply, CameraPosition.CREATOR);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    public void moveCamera(CameraUpdate update) {
        try {
            Parcel data = delegate.obtainParcel();
            data.writeStrongBinder(update.wrapper.asBinder());
            delegate.transactVoid(data, 4);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    /** Moves the camera with the map's default animation. */
    public void animateCamera(CameraUpdate update) {
        try {
            Parcel data = delegate.obtainParcel();
            data.writeStrongBinder(update.wrapper.asBinder());
            delegate.transactVoid(data, 5);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    /** Moves the camera over durationMs; callback, if any, hears when the move ends. */
    public void animateCamera(CameraUpdate update, int durationMs, Object callback) {
        try {
            Parcel data = delegate.obtainParcel();
            data.writeStrongBinder(update.wrapper.asBinder());
            data.writeInt(durationMs);
            ParcelHelper.writeBinder(data, callback);
            delegate.transactVoid(data, 7);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    /** The UI settings of this map; the same object on every call. */
    public ForwardingHandler getUiSettings() {
        if (uiSettings == null) {
            uiSettings = new ForwardingHandler(new UiSettingsDelegate(readBinder(25)));
        }
        return uiSettings;
    }

    /** The projection for the current camera. */
    public HeaderList getProjection() {
        IBinder binder = readBinder(26);
        return new HeaderList(new RemoteProxy(binder, "com.google.android.gms.maps.internal.IProjectionDelegate") {
        });
    }

    /** Space in pixels kept free at each edge; the camera centers on what is left. */
    public void setPadding(int left, int top, int right, int bottom) {
        try {
            Parcel data = delegate.obtainParcel();
            data.writeInt(left);
            data.writeInt(top);
            data.writeInt(right);
            data.writeInt(bottom);
            delegate.transactVoid(data, 39);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    /** Turns the map's own location layer on or off. */
    public void setMyLocationEnabled(boolean enabled) {
        try {
            Parcel data = delegate.obtainParcel();
            data.writeInt(enabled ? 1 : 0);
            delegate.transactVoid(data, 22);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    /** Applies the style; false when the service could not parse it. */
    public boolean setMapStyle(MapStyle style) {
        try {
            Parcel data = delegate.obtainParcel();
            ParcelHelper.writeTyped(data, style == null ? null : style.toOptions());
            Parcel reply = delegate.transactForReply(data, 91);
            boolean applied = reply.readInt() != 0;
            reply.recycle();
            return applied;
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    public MapPolyline addPolyline(MapPolylineOptions options) {
        try {
            Parcel data = delegate.obtainParcel();
            ParcelHelper.writeTyped(data, options.toOptions());
            Parcel reply = delegate.transactForReply(data, 9);
            IBinder binder = reply.readStrongBinder();
            reply.recycle();
            return new MapPolyline(new PolylineDelegateProxy(binder));
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    /** Adds a circle given as the app's open copy of the circle options. */
    public MapCircle f(yc.e_2 options) {
        return addCircle(options.toOptions());
    }

    public MapCircle addCircle(CircleOptions options) {
        try {
            Parcel data = delegate.obtainParcel();
            ParcelHelper.writeTyped(data, options);
            Parcel reply = delegate.transactForReply(data, 35);
            IBinder binder = reply.readStrongBinder();
            reply.recycle();
            return new MapCircle(new CircleDelegateProxy(binder));
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    private IBinder readBinder(int code) {
        try {
            Parcel reply = delegate.transactForReply(delegate.obtainParcel(), code);
            IBinder binder = reply.readStrongBinder();
            reply.recycle();
            return binder;
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }
}
