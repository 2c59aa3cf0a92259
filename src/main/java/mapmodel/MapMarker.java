package mapmodel;

import android.os.RemoteException;

import app.exceptions.VariantException;

import mapdelegates.MarkerDelegateProxy;

/**
 * A marker drawn on the map; its calls go to the map service through delegate.
 */
public final class MapMarker {
    public final MarkerDelegateProxy delegate;

    public MapMarker(MarkerDelegateProxy delegate) {
        this.delegate = delegate;
    }

    /** Takes the marker off the map. */
    public void remove() {
        try {
            delegate.transactVoid(delegate.obtainParcel(), 1);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }
}
