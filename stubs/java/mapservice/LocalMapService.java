/*
 * Stand-in for the Google Maps renderer. The real renderer is a Play services module that is
 * loaded at run time on a device and is not there under Robolectric, so no map would ever become
 * ready. This stand-in answers the map client's binder calls inside the app instead: it keeps the
 * camera, padding, style and settings of each map, hands out objects for the shapes the app adds,
 * works out the projection with Web Mercator on the map view's size and tells the app's camera
 * listeners of every move. It draws no tiles: the map view stays a plain view.
 */
package mapservice;

import android.graphics.Point;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the map client's binder calls inside the app. The shared camera factory only packs each
 * call's code and arguments into a Move; a MapObject later turns that Move into a new camera with
 * Mercator and clamps the zoom to 2 to 21. It then calls the listeners it holds in this order:
 * move started, move, change, idle, and finally the move's own callback. Shapes, UI settings and
 * projections are separate binders. Each keeps its own state, and shapes and projections point
 * back at their map for the shape list, padding and view size.
 */
public final class LocalMapService {
    static final String MAP = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
    static final String FACTORY = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";
    static final String UI = "com.google.android.gms.maps.internal.IUiSettingsDelegate";
    static final String PROJECTION = "com.google.android.gms.maps.internal.IProjectionDelegate";
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private static CameraFactory factory;

    private LocalMapService() {
    }

    /** The camera update factory shared by all maps. */
    public static synchronized IBinder cameraUpdateFactory() {
        if (factory == null) {
            factory = new CameraFactory();
        }
        return factory;
    }

    /** A new map shown in the given view. */
    public static IBinder newMap(View view) {
        return new MapObject(view);
    }

    /** A camera move made by the factory; code and args are those of the factory call. */
    static final class Move {
        final int code;
        final Object[] args;

        Move(int code, Object... args) {
            this.code = code;
            this.args = args;
        }
    }

    static final class CameraFactory extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code < 1 || code > 11) {
                return false;
            }
            data.enforceInterface(FACTORY);
            Move move;
            switch (code) {
                case 3:
                    move = new Move(code, data.readFloat(), data.readFloat());
                    break;
                case 4:
                case 5:
                    move = new Move(code, data.readFloat());
                    break;
                case 6:
                    move = new Move(code, data.readFloat(), data.readInt(), data.readInt());
                    break;
                case 7:
                    move = new Move(code, readTyped(data, CameraPosition.CREATOR));
                    break;
                case 8:
                    move = new Move(code, readTyped(data, LatLng.CREATOR));
                    break;
                case 9:
                    move = new Move(code, readTyped(data, LatLng.CREATOR), data.readFloat());
                    break;
                case 10:
                    move = new Move(code, readTyped(data, LatLngBounds.CREATOR), data.readInt());
                    break;
                case 11:
                    move = new Move(code, readTyped(data, LatLngBounds.CREATOR), data.readInt(), data.readInt(), data.readInt());
                    break;
                default:
                    move = new Move(code);
            }
            reply.writeNoException();
            reply.writeStrongBinder(ObjectWrapper.wrap(move).asBinder());
            return true;
        }
    }

    /** Web Mercator on a world of 256 density-independent pixels at zoom 0. */
    static final class Mercator {
        final float density;

        Mercator(float density) {
            this.density = density;
        }

        double worldSize(double zoom) {
            return 256.0 * density * Math.pow(2.0, zoom);
        }

        double[] toWorld(LatLng point, double zoom) {
            double size = worldSize(zoom);
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
            double x = (point.longitude + 180.0) / 360.0 * size;
            double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
            return new double[]{x, y};
        }

        LatLng fromWorld(double x, double y, double zoom) {
            double size = worldSize(zoom);
            double lng = x / size * 360.0 - 180.0;
            lng = ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
            double n = Math.PI - 2.0 * Math.PI * y / size;
            double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
            return new LatLng(lat, lng);
        }
    }

    static final class MapObject extends Binder {
        final View view;
        final Mercator mercator;
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
        int padLeft, padTop, padRight, padBottom;
        final Map<Integer, IBinder> listeners = new HashMap<>();
        final Map<Integer, Boolean> flags = new HashMap<>();
        final List<Shape> shapes = new ArrayList<>();
        final UiObject ui = new UiObject();
        int mapType = 1;
        int nextShapeId;

        MapObject(View view) {
            this.view = view;
            this.mercator = new Mercator(view.getResources().getDisplayMetrics().density);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(MAP);
            switch (code) {
                case 1:
                    reply.writeNoException();
                    writeTyped(reply, camera);
                    return true;
                case 4:
                case 5:
                    // The move is applied within this call, so the caller sees the new camera as
                    // soon as the call returns. On a device the renderer can animate a camera
                    // change across later frames and report it then.
                    apply(unwrapMove(data), null);
                    reply.writeNoException();
                    return true;
                case 6: {
                    Move move = unwrapMove(data);
                    apply(move, data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    Move move = unwrapMove(data);
                    // This int is read only to step past it and does not change the move, which
                    // still lands at once.
                    data.readInt();
                    apply(move, data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                }
                case 9:
                case 10:
                case 11:
                case 12:
                case 35: {
                    Shape shape = new Shape(this, code, "s" + nextShapeId++);
                    shapes.add(shape);
                    reply.writeNoException();
                    reply.writeStrongBinder(shape);
                    return true;
                }
                case 14:
                    shapes.clear();
                    reply.writeNoException();
                    return true;
                case 15:
                    reply.writeNoException();
                    reply.writeInt(mapType);
                    return true;
                case 16:
                    mapType = data.readInt();
                    reply.writeNoException();
                    return true;
                case 17:
                case 19:
                case 21:
                case 40:
                case 116:
                    // Getters of the flags that the setter one code above or below keeps.
                    reply.writeNoException();
                    reply.writeInt(flag(code == 40 ? 41 : code == 116 ? 117 : code + 1) ? 1 : 0);
                    return true;
                case 18:
                case 22:
                case 41:
                case 51:
                case 117:
                    this.flags.put(code, data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 20:
                    // Indoor maps can always be turned on or off.
                    this.flags.put(code, data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(1);
                    return true;
                case 23:
                    // No location of its own: the app's location source gives none.
                    reply.writeNoException();
                    reply.writeInt(0);
                    return true;
                case 25:
                    reply.writeNoException();
                    reply.writeStrongBinder(ui);
                    return true;
                case 26:
                    reply.writeNoException();
                    reply.writeStrongBinder(new ProjectionObject(this, camera));
                    return true;
                case 39:
                    padLeft = data.readInt();
                    padTop = data.readInt();
                    padRight = data.readInt();
                    padBottom = data.readInt();
                    reply.writeNoException();
                    return true;
                case 91:
                    reply.writeNoException();
                    // Any JSON array passes here, whatever its rules hold. The renderer on a
                    // device also answers false for unknown feature types, element types or styler
                    // keys.
                    reply.writeInt(isValidStyle(readStyleJson(data)) ? 1 : 0);
                    return true;
                default:
                    if (isListenerSetter(code)) {
                        IBinder listener = data.readStrongBinder();
                        if (listener == null) {
                            listeners.remove(code);
                        } else {
                            listeners.put(code, listener);
                        }
                    }
                    // Lifecycle calls and the other settings need no answer.
                    reply.writeNoException();
                    return true;
            }
        }

        boolean flag(int setter) {
            Boolean value = flags.get(setter);
            return value != null && value;
        }

        static boolean isListenerSetter(int code) {
            return code == 24 || (code >= 27 && code <= 33) || code == 36 || code == 37 || code == 42
                    || code == 45 || (code >= 80 && code <= 89) || (code >= 96 && code <= 99) || code == 107;
        }

        Move unwrapMove(Parcel data) {
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            return (Move) ObjectWrapper.unwrap(wrapper);
        }

        int width() {
            int width = view.getWidth();
            return width > 0 ? width : view.getResources().getDisplayMetrics().widthPixels;
        }

        int height() {
            int height = view.getHeight();
            return height > 0 ? height : view.getResources().getDisplayMetrics().heightPixels;
        }

        /** Moves the camera, tells the camera listeners and then the callback of the move. */
        void apply(Move move, IBinder callback) throws RemoteException {
            CameraPosition before = camera;
            camera = moved(before, move);
            // Started, move, change and idle are all sent back to back before apply returns, with
            // reason 3 on every move. No frames pass between them, as they can on a device.
            notifyListener(96, "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 3);
            notifyListener(97, "com.google.android.gms.maps.internal.IOnCameraMoveListener", null);
            IBinder change = listeners.get(27);
            if (change != null) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnCameraChangeListener");
                    writeTyped(data, camera);
                    change.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
            // Idle follows at once because nothing is left running. A callback given with the move
            // is told it finished and is never cancelled by a later move.
            notifyListener(99, "com.google.android.gms.maps.internal.IOnCameraIdleListener", null);
            if (callback != null) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.internal.ICancelableCallback");
                    callback.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
        }

        void notifyListener(int setter, String descriptor, Integer reason) throws RemoteException {
            IBinder listener = listeners.get(setter);
            if (listener == null) {
                return;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(descriptor);
                if (reason != null) {
                    data.writeInt(reason);
                }
                listener.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        }

        CameraPosition moved(CameraPosition from, Move move) {
            LatLng target = from.target;
            float zoom = from.zoom;
            switch (move.code) {
                case 1:
                    return position(target, zoom + 1);
                case 2:
                    return position(target, zoom - 1);
                case 3: {
                    double[] world = mercator.toWorld(target, zoom);
                    return position(mercator.fromWorld(world[0] + (Float) move.args[0], world[1] + (Float) move.args[1], zoom), zoom);
                }
                case 4:
                    return position(target, (Float) move.args[0]);
                case 5:
                case 6:
                    return position(target, zoom + (Float) move.args[0]);
                case 7:
                    return (CameraPosition) move.args[0];
                case 8:
                    return position((LatLng) move.args[0], zoom);
                case 9:
                    return position((LatLng) move.args[0], (Float) move.args[1]);
                case 10:
                    return fit((LatLngBounds) move.args[0], width() - padLeft - padRight, height() - padTop - padBottom, (Integer) move.args[1]);
                case 11:
                    return fit((LatLngBounds) move.args[0], (Integer) move.args[1], (Integer) move.args[2], (Integer) move.args[3]);
                default:
                    return from;
            }
        }

        CameraPosition position(LatLng target, float zoom) {
            return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), camera.tilt, camera.bearing);
        }

        /** The camera that shows the bounds inside width by height pixels, less padding on each side. */
        CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
            double[] sw = mercator.toWorld(bounds.southwest, 0);
            double[] ne = mercator.toWorld(bounds.northeast, 0);
            double spanX = ne[0] - sw[0];
            if (spanX < 0) {
                spanX += mercator.worldSize(0);
            }
            double spanY = Math.abs(sw[1] - ne[1]);
            double freeX = Math.max(1, width - 2 * padding);
            double freeY = Math.max(1, height - 2 * padding);
            double zoom = MAX_ZOOM;
            if (spanX > 0 || spanY > 0) {
                double scale = Math.min(spanX > 0 ? freeX / spanX : Double.MAX_VALUE, spanY > 0 ? freeY / spanY : Double.MAX_VALUE);
                zoom = Math.log(scale) / Math.log(2);
            }
            LatLng center = mercator.fromWorld(sw[0] + spanX / 2, (sw[1] + ne[1]) / 2, 0);
            return position(center, (float) zoom);
        }

        /** The position under the point of the view, for the given camera. */
        LatLng fromScreen(CameraPosition at, Point point) {
            double[] world = mercator.toWorld(at.target, at.zoom);
            double centerX = padLeft + (width() - padLeft - padRight) / 2.0;
            double centerY = padTop + (height() - padTop - padBottom) / 2.0;
            return mercator.fromWorld(world[0] + point.x - centerX, world[1] + point.y - centerY, at.zoom);
        }

        Point toScreen(CameraPosition at, LatLng position) {
            double[] world = mercator.toWorld(at.target, at.zoom);
            double[] spot = mercator.toWorld(position, at.zoom);
            double centerX = padLeft + (width() - padLeft - padRight) / 2.0;
            double centerY = padTop + (height() - padTop - padBottom) / 2.0;
            return new Point((int) Math.round(centerX + spot[0] - world[0]), (int) Math.round(centerY + spot[1] - world[1]));
        }
    }

    /** A shape the app added: a polyline, polygon, marker, ground overlay or circle. */
    static final class Shape extends Binder {
        final MapObject map;
        final int kind;
        final String id;

        Shape(MapObject map, int kind, String id) {
            this.map = map;
            this.kind = kind;
            this.id = id;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Apart from removal and the id, each call gets only an empty answer. Unlike shapes on
            // a device, a shape here keeps no position, colour or other value, and reading such a
            // value back gives nothing.
            reply.writeNoException();
            if (code == 1) {
                map.shapes.remove(this);
            } else if (code == 2) {
                reply.writeString(id);
            }
            return true;
        }
    }

    /** The map's own buttons and gestures. */
    static final class UiObject extends Binder {
        final Map<Integer, Boolean> values = new HashMap<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(UI);
            reply.writeNoException();
            if (code == 8) {
                boolean all = data.readInt() != 0;
                for (int gesture = 4; gesture <= 7; gesture++) {
                    values.put(gesture, all);
                }
            } else if (code <= 7 || code == 16 || code == 18 || code == 20) {
                values.put(code, data.readInt() != 0);
            } else {
                // Getters: 9 to 15 read settings 1 to 7, 17, 19 and 21 read 16, 18 and 20.
                int setting = code <= 15 ? code - 8 : code - 1;
                Boolean value = values.get(setting);
                reply.writeInt(value == null || value ? 1 : 0);
            }
            return true;
        }
    }

    /** The projection for the camera at the time it was asked for. */
    static final class ProjectionObject extends Binder {
        final MapObject map;
        final CameraPosition at;

        ProjectionObject(MapObject map, CameraPosition at) {
            this.map = map;
            this.at = at;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(PROJECTION);
            if (code == 1) {
                Point point = (Point) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                writeTyped(reply, map.fromScreen(at, point));
                return true;
            }
            if (code == 2) {
                LatLng position = readTyped(data, LatLng.CREATOR);
                reply.writeNoException();
                reply.writeStrongBinder(ObjectWrapper.wrap(map.toScreen(at, position)).asBinder());
                return true;
            }
            return false;
        }
    }

    static String readStyleJson(Parcel data) {
        if (data.readInt() == 0) {
            return null;
        }
        int end = SafeParcelReader.validateObjectHeader(data);
        String json = null;
        while (data.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(data);
            if (SafeParcelReader.getFieldId(header) == 2) {
                json = SafeParcelReader.createString(data, header);
            } else {
                SafeParcelReader.skipUnknownField(data, header);
            }
        }
        return json;
    }

    /** A style is a JSON list of rules. */
    static boolean isValidStyle(String json) {
        if (json == null) {
            return false;
        }
        try {
            new JSONArray(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    static <T> T readTyped(Parcel parcel, android.os.Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    static void writeTyped(Parcel parcel, android.os.Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
