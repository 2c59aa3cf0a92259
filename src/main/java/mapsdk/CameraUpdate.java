package mapsdk;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A camera move made by the map service's camera update factory; the map applies it through
 * moveCamera or animateCamera. wrapper is the service's handle of the move.
 */
public final class CameraUpdate {
    public final IObjectWrapper wrapper;

    public CameraUpdate(IObjectWrapper wrapper) {
        if (wrapper == null) {
            throw new NullPointerException("wrapper");
        }
        this.wrapper = wrapper;
    }
}
