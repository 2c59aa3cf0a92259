package mapmodel;

import android.os.Parcel;
import android.os.RemoteException;

import app.exceptions.VariantException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import mapdelegates.PolylineDelegateProxy;

/**
 * A polyline drawn on the map; its calls go to the map service through delegate.
 */
public final class MapPolyline {
    public final PolylineDelegateProxy delegate;

    public MapPolyline(PolylineDelegateProxy delegate) {
        this.delegate = delegate;
    }

    /** Replaces the points of the line. */
    public void setPoints(List<LatLng> points) {
        try {
            Parcel data = delegate.obtainParcel();
            data.writeTypedList(points);
            delegate.transactVoid(data, 3);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }
}
