/*
 * Base map fragment that holds the map, its padding in pixels and a maximum focus radius, and
 * turns padding and focus squares into map calls. Padding set before the map exists is stored and
 * marked pending, and applyPendingLayout applies it later; both paths then call the
 * onCameraChanged hook. buildCameraUpdate sends a square's bounds, the viewport size and the focus
 * radius through a binder transaction to obtain a CameraUpdate. onViewCreated computes the 64 dp
 * maximum and requests the map; onDestroyView turns off my-location, calls the onMapDestroy hook
 * and drops the map.
 */
package app.maps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.logging.Settings2;

import converters.LatLngConverter;

import binder.RemoteProxy;

import checks.Checks;

import com.google.android.gms.internal.mlkit_vision_face_bundled.td_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.exceptions.VariantException;

import model.GeoPoint;
import geo.WaypointImageView;

import geoutil.SquareUtils;

import app.format.CardFormatter;

import mapsdk.CameraUpdate;
import mapsdk.MapHostFragment;

import parcels.ParcelHelper;

public class MapFragmentBase extends MapHostFragment {

    public final CardFormatter logger = CardFormatter.forClass(this.getClass());

    /**
     * Null until the map is delivered and again after onDestroyView; while it is null, setPadding
     * and applyPendingLayout fall back to the pending flag.
     */
    public Settings2 map;
    /**
     * Set in onViewCreated to 64 dp in pixels, rounded; it stays zero until then.
     */
    public int maxFocusRadius;
    /**
     * True while padding has changed but has not yet reached the map.
     */
    public boolean layoutPending;
    //Padding in pixels
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;

    /**
     * Returns focus radius of camera in pixels.
     */
    public int computeFocusRadius() {
        // Falls back to the fixed maximum without a view, when not added or when detached.
        if (getView() == null || !isAdded() || isDetached()) {
            return maxFocusRadius;
        }
        final View view = getView();
        // A view that is not yet in a window, or not visible, also falls back to the maximum.
        if (view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE) {
            int paddedWidth = view.getWidth() - paddingLeft - paddingRight;
            int paddedHeight = view.getHeight() - paddingTop - paddingBottom;
            // Integer thirds of the padded size cap the radius. Example: maximum 168 and a 1080 by
            // 600 view with no padding give min(168, 360, 200) = 168; a view 300 tall gives 100.
            return Math.min(maxFocusRadius, Math.min(paddedWidth / 3, paddedHeight / 3));
        } else {
            return maxFocusRadius;
        }
    }

    //Builds a camera update that fits the square into the current viewport
    @NonNull
    public final CameraUpdate buildCameraUpdate(@NonNull WaypointImageView square) {
        GeoPoint southWest = SquareUtils.southWest(square);
        GeoPoint northEast = SquareUtils.northEast(square);
        LatLng sw = LatLngConverter.toLatLng(southWest);
        LatLng ne = LatLngConverter.toLatLng(northEast);
        LatLngBounds bounds = new LatLngBounds(sw, ne);
        // With no view, or a view that has no size yet, the display's pixel width or height is
        // used instead.
        int width = getView() != null ? getView().getWidth() : 0;
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int height = getView() != null ? getView().getHeight() : 0;
        if (height <= 0) {
            height = getResources().getDisplayMetrics().heightPixels;
        }
        final int focusRadius = computeFocusRadius();
        try {
            // A null factory fails the check with the given message. Bounds, width, height and
            // focus radius are written in that order, and the strong binder in the reply becomes
            // the CameraUpdate's handle.
            RemoteProxy factory = td_2.a;
            Checks.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            Parcel data = factory.obtainParcel();
            ParcelHelper.writeParcelable(data, bounds);
            data.writeInt(width);
            data.writeInt(height);
            data.writeInt(focusRadius);
            Parcel reply = factory.transactForReply(data, 11);
            IObjectWrapper handle = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new CameraUpdate(handle);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
    }

    public void onMapDestroy() {}

    /**
     * Applies padding stored while the map was missing. The flag is cleared first and set again if
     * the map is still null, so a later call retries.
     */
    public void applyPendingLayout() {
        if (layoutPending) {
            layoutPending = false;
            Settings2 m = map;
            if (m != null) {
                m.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                onCameraChanged();
            } else {
                layoutPending = true;
            }
        }
    }

    public void onCameraChanged() {}

    /**
     * Does nothing when all four values are unchanged, so onCameraChanged fires only on a real
     * change; otherwise it stores them and applies them now or marks them pending.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
        if (paddingLeft != left
                || paddingTop != top
                || paddingRight != right
                || paddingBottom != bottom) {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;
            Settings2 m2 = map;
            if (m2 != null) {
                m2.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                onCameraChanged();
            } else {
                layoutPending = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        Settings2 m = map;
        if (m != null) {
            m.setMyLocationEnabled(false);
        }
        super.onDestroyView();
        onMapDestroy();
        this.map = null;
    }

    @Override
    @UiThread
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 64 dp converted to pixels for the current display.
        this.maxFocusRadius = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                64,
                getResources().getDisplayMetrics()
        ));
        getMapAsync(new MapReadyCallback(this, view));
    }
}
