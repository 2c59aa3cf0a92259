package mapsdk;

import android.os.Binder;
import android.os.Parcel;

import app.bubble.CallbackAdapter;
import app.maps.AbstractMapFragment;
import app.maps.LocationSourceRef;
import app.maps.MapFragmentRef;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * The app side of a map listener: the map service calls it through the binder. The constructor
 * picks the listener: a CallbackAdapter hears map clicks, a MapFragmentRef (with the byte) marker
 * clicks, a LocationSourceRef camera changes, and a LocationSourceRef with the byte clicks on the
 * map's own my-location button.
 */
public final class ListenerStub extends Binder {
    static final int MAP_CLICK = 0;
    static final int MARKER_CLICK = 1;
    static final int CAMERA_CHANGE = 2;
    static final int MY_LOCATION_BUTTON = 3;

    public final int kind;
    public final Object target;

    public ListenerStub(CallbackAdapter adapter) {
        this(MAP_CLICK, adapter, "com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    public ListenerStub(MapFragmentRef ref, byte unused) {
        this(MARKER_CLICK, ref, "com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    public ListenerStub(LocationSourceRef ref) {
        this(CAMERA_CHANGE, ref, "com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    public ListenerStub(LocationSourceRef ref, byte unused) {
        this(MY_LOCATION_BUTTON, ref, "com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    private ListenerStub(int kind, Object target, String descriptor) {
        this.kind = kind;
        this.target = target;
        attachInterface(null, descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(getInterfaceDescriptor());
        switch (kind) {
            case MAP_CLICK: {
                LatLng point = data.readInt() != 0 ? LatLng.CREATOR.createFromParcel(data) : null;
                ((CallbackAdapter) target).accept(point);
                reply.writeNoException();
                return true;
            }
            case CAMERA_CHANGE: {
                CameraPosition position = data.readInt() != 0 ? CameraPosition.CREATOR.createFromParcel(data) : null;
                AbstractMapFragment owner = ((LocationSourceRef) target).owner;
                // Moves made by the service itself are never gestures.
                AbstractMapFragment.onCameraPositionChanged(owner, position, false);
                reply.writeNoException();
                return true;
            }
            default:
                // Marker and my-location clicks are left to the map's own handling.
                reply.writeNoException();
                reply.writeInt(0);
                return true;
        }
    }
}
