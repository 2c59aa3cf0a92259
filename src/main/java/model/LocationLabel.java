package model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where a label sits on the map and the place it names (null when it names none).
 */
public final class LocationLabel {
    public final LatLng latLng;
    public final String placeId;

    public LocationLabel(LatLng latLng, String placeId) {
        this.latLng = latLng;
        this.placeId = placeId;
    }
}
