package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import app.dispatch9.MultiTypeHandler;
import app.geo.WaypointImageView;
import app.logging.PermissionManager;
import app.model.Destination;
import app.money.GeoUtils;
import mapping.MapContext;
import render.MapRenderer;

/**
 * A screen of overlays on a map: it keeps its markers and routes, draws them through the
 * renderer and frames the camera on the points its current camera mode asks for (boundsPoints).
 * Each overlay added goes through the screen's type mapper first, which sets its drawing layer.
 * postAction runs after each refresh, cameraListener after each camera move.
 */
public abstract class MapOverlayScreen {
    public final MapContext context;
    public final MapRenderer renderer;
    /** Where the route shown leads (an app.model.Destination or an app.geo.Destination). */
    public final Object destination;
    public final Runnable cameraListener;
    public final List<MapOverlay> overlays = new ArrayList<>();
    public PermissionManager permissionManager;
    public Runnable postAction;
    public int cameraMode;
    public boolean tracking;
    public LifecycleState state;
    private Consumer typeMapper;
    private Handler handler;

    protected MapOverlayScreen(MapContext context, MapRenderer renderer, Destination destination, MultiTypeHandler cameraListener) {
        this(context, renderer, (Object) destination, (Runnable) cameraListener);
    }

    protected MapOverlayScreen(MapContext context, MapRenderer renderer, Object destination, Runnable cameraListener) {
        this.context = context;
        this.renderer = renderer;
        this.destination = destination;
        this.cameraListener = cameraListener;
    }

    /** Sets the drawing layer of each marker added. */
    public abstract Consumer createTypeMapper();

    /** The points the camera frames in the current camera mode. */
    public abstract Collection boundsPoints();

    /** Puts the camera back where the screen starts it. */
    public abstract void resetCamera();

    /** The camera mode the screen starts in; subclasses set it from their constructors. */
    public abstract int defaultCameraMode();

    public void setCameraMode(int mode) {
        this.cameraMode = mode;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    /** Whether the screen's owner wants the camera to keep the driver in view. */
    public boolean followUser;

    /** Puts the camera back in the screen's default mode and frames the screen's points again. */
    public void reset() {
        setCameraMode(defaultCameraMode());
        resetCamera();
    }

    /** Follows the lifecycle of the page the map is on; a state draws the overlays again. */
    public void setState(LifecycleState state) {
        this.state = state;
        if (state != null) {
            refresh();
        }
    }

    public void addOverlay(MapOverlay overlay) {
        if (typeMapper == null) {
            typeMapper = createTypeMapper();
        }
        if (overlay instanceof Marker) {
            typeMapper.accept(overlay);
        }
        overlay.screen = this;
        overlays.add(overlay);
        renderer.draw(overlay);
    }

    public void removeOverlay(MapOverlay overlay) {
        if (overlays.remove(overlay)) {
            renderer.remove(overlay);
        }
        overlay.screen = null;
    }

    /** Runs the task on the map's thread. */
    public void post(Runnable task) {
        if (context != null) {
            context.post(task);
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }

    /** Draws every overlay again, frames the camera, then runs postAction. */
    public void refresh() {
        for (MapOverlay overlay : new ArrayList<>(overlays)) {
            renderer.draw(overlay);
        }
        updateCamera(false, false);
        if (postAction != null) {
            postAction.run();
        }
    }

    /** Frames the camera on boundsPoints; with no points it stays where it is. */
    public void updateCamera(boolean animate, boolean notify) {
        moveCameraTo(GeoUtils.boundsOf(new ArrayList(boundsPoints())), animate, false, notify);
    }

    /**
     * Moves the camera to the bounds; null bounds leave it. While tracking, only a forced move
     * takes the camera off the driver.
     */
    public void moveCameraTo(WaypointImageView bounds, boolean animate, boolean force, boolean notify) {
        if (bounds == null || (tracking && !force)) {
            return;
        }
        renderer.moveCamera(bounds, animate);
        if (notify && cameraListener != null) {
            cameraListener.run();
        }
    }
}
