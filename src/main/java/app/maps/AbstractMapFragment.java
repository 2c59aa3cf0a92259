/*
 * Hosts a map whose UI settings and listeners are set up once the map is ready, keeps a marker
 * overlay in step with the view lifecycle, and moves the camera to points or focus squares.
 * applyPendingLayout extends the base padding step: it schedules a task for the second pre-draw
 * pass, configures UI settings and registers listeners through binder transactions, then enables
 * my-location unless trackingDisabled is set. The overlay needs both attached and map, so
 * updateLocationOverlay runs from applyPendingLayout and from onViewCreated, and onMapDestroy
 * tears it down. Camera callbacks write zoom, gesture flags and events into the MapStatePresenter
 * behind presenter.
 */
package app.maps;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.animation.ActionConsumer;

import app.bubble.CallbackAdapter;

import app.click.DebouncedClickListener;

import app.delegate.ForwardingHandler;

import app.driver.state.TaskDispatcher;

import app.logging.Settings2;

import converters.LatLngConverter;

import app.rx.SharedInstance;

import app.wrapper.TaggedWrapper;

import binder.RemoteProxy;

import callbacks.IndexedCallback;

import clicks.MapClickHandler;

import com.google.android.gms.internal.mlkit_vision_face_bundled.td_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import express.libya.driver.R;

import app.exceptions.VariantException;

import model.GeoPoint;
import geo.GeoSize;
import geo.WaypointImageView;

import app.logging.LogLevel;

import mapdelegates.MapDelegate;
import mapdelegates.UiSettingsDelegate;

import mapsdk.CameraUpdate;
import mapsdk.DelegateStub;
import mapsdk.HeaderList;
import mapsdk.ListenerStub;

import parcels.ParcelHelper;

import ui.visibility.VisibilityControl;
import ui.visibility.VisibilityState;

import view.binding.CameraMoveEvent;
import view.binding.MapStatePresenter;

public abstract class AbstractMapFragment extends MapFragmentBase implements VisibilityControl {

    /**
     * Back-reference wrapper created with the fragment; the registrations in applyPendingLayout
     * construct their own MapFragmentRef and LocationSourceRef instances instead of reusing this
     * one.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public final MapFragmentRef cameraIdleListener = new MapFragmentRef(this);

    /**
     * Both camera callbacks cast its target to MapStatePresenter; while it is null they return
     * without touching any state.
     */
    public TaggedWrapper presenter;

    /**
     * Created lazily by updateLocationOverlay and set back to null by onMapDestroy, so it is
     * non-null only between a completed map and view setup and the next teardown.
     */
    public LocationOverlay locationOverlay;
    /**
     * Either flag counts as tracking in onCameraPositionChanged, which decides from it whether
     * gesture flags are kept or reset.
     */
    public boolean trackingActive, zoomingActive;
    /**
     * Cleared before every programmatic camera move in moveToPoint and moveToSquare.
     */
    public boolean ignoreCameraIdle;

    /**
     * Once setMyLocationButton assigns it, findMyLocationButton returns this view instead of
     * searching the map's view tree.
     */
    public ImageView myLocationButton;
    /**
     * When true, applyPendingLayout and MapCallback switch the map's my-location layer off;
     * setMyLocationButton sets it.
     */
    public boolean trackingDisabled = false;
    /**
     * When false, updateMyLocationButton leaves the button's activated state untouched.
     */
    public boolean activatableButton = true;

    public boolean focusPending;
    /**
     * True from onViewCreated until onDestroyView; updateLocationOverlay builds nothing while it
     * is false.
     */
    public boolean attached;

    public static void onCameraPositionChanged(
            final AbstractMapFragment owner,
            CameraPosition cameraPosition,
            boolean gesture
    ) {
        // The focus square is computed only as a check that the view and camera position exist;
        // its value is discarded.
        if (owner.presenter == null || owner.buildFocusSquare() == null) {
            return;
        }
        final boolean tracking = owner.trackingActive || owner.zoomingActive;
        final float zoom = cameraPosition.zoom;
        final MapStatePresenter view = (MapStatePresenter) owner.presenter.target;

        // zoomLevel still holds the zoom from the previous call or from onCameraChanged, so this
        // compares the old zoom with the new one as objects.
        final boolean zoomChanged = !view.zoomLevel.equals(zoom);
        if (gesture && tracking) {
            // Only the first gesture during tracking classifies itself: with followSetting true
            // and a zoom change it counts as a zoom, otherwise as a move, and the flags stay until
            // tracking ends. Example: a pinch from zoom 15 to 16 with followSetting true sets
            // gestureZoomed true and gestureMoved false.
            if (!view.gestureZoomed && !view.gestureMoved) {
                view.gestureZoomed = (Boolean) view.followSetting.value && zoomChanged;
                view.gestureMoved = !view.gestureZoomed;
            }
        }
        // Leaving tracking clears both flags, so the next tracked gesture is classified afresh.
        if (!tracking) {
            view.gestureZoomed = false;
            view.gestureMoved = false;
        }

        final VisibilityControl control = (VisibilityControl) view.host;
        // Any gesture stops automatic camera moves, and a gesture classified as a move also drops
        // the pending focus; a programmatic move outside tracking resets the focus instead.
        if (gesture) {
            view.autoMove = false;
            if (view.gestureMoved) view.pendingFocus = null;
        } else if (!tracking) {
            view.autoMove = false;
            view.resetFocus();
        }
        // Stored after the comparison above, so the next call compares against this zoom.
        view.zoomLevel = zoom;
        view.cameraMoves.onNext(new CameraMoveEvent(tracking, gesture, zoomChanged));
    }

    @Override
    public final void onMapDestroy() {
        LocationOverlay l = this.locationOverlay;
        if (l != null) {
            l.clickHandler = null;
            l.cameraListener = null;
            l.markerListener = null;
            l.map.setListener(null);
            l.removeMarkers(l.markers.values());
            l.removeMarkers(l.pointMarkers);
            l.removeMarkers(l.labelMarkers);
            l.removeMarkers(l.baseMarkers);
            this.locationOverlay = null;
        }
    }

    @Override
    public void applyPendingLayout() {
        super.applyPendingLayout();
        // Without a view the task is not scheduled and only an error is reported; the setup
        // continues.
        if (getView() != null) {
            ViewTreeObserver observer = getView().getViewTreeObserver();
            observer.addOnPreDrawListener(new OneShotPreDrawListener(observer, new TaskDispatcher(this, 27)));
        } else {
            logger.report(new IllegalStateException("No view when maps is ready."));
        }
        Settings2 m = map;
        ForwardingHandler ui = m.getUiSettings();
        RemoteProxy mapDelegate = (MapDelegate) m.delegate;
        // UI settings are configured through raw binder transactions
        try {
            RemoteProxy uiDelegate = (UiSettingsDelegate) ui.delegate;
            // The single int is written into a parcel obtained from the UI settings delegate and
            // sent with no reply read.
            Parcel parcel = uiDelegate.obtainParcel();
            parcel.writeInt(0);
            uiDelegate.transactVoid(parcel, 6);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
        ui.setControlsEnabled(false);
        ui.applyDefaults();
        // Map listeners are registered on the map delegate
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 13);
        // Each registration wraps a back-reference to this fragment in a binder stub, writes it
        // into a fresh parcel from the map delegate and sends it under its own transaction code;
        // the byte argument selects a second ListenerStub constructor.
        try {
            ListenerStub stub = new ListenerStub(callbackAdapter);
            Parcel parcel = mapDelegate.obtainParcel();
            ParcelHelper.writeBinder(parcel, stub);
            mapDelegate.transactVoid(parcel, 28);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
        MapFragmentRef fragmentRef = new MapFragmentRef(this);
        try {
            ListenerStub stub = new ListenerStub(fragmentRef, (byte) 0);
            Parcel parcel = mapDelegate.obtainParcel();
            ParcelHelper.writeBinder(parcel, stub);
            mapDelegate.transactVoid(parcel, 30);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
        LocationSourceRef sourceRef = new LocationSourceRef(this);
        try {
            ListenerStub stub = new ListenerStub(sourceRef);
            Parcel parcel = mapDelegate.obtainParcel();
            ParcelHelper.writeBinder(parcel, stub);
            mapDelegate.transactVoid(parcel, 27);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
        LocationSourceRef sourceRef2 = new LocationSourceRef(this);
        try {
            ListenerStub stub = new ListenerStub(sourceRef2, (byte) 0);
            Parcel parcel = mapDelegate.obtainParcel();
            ParcelHelper.writeBinder(parcel, stub);
            mapDelegate.transactVoid(parcel, 37);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
        new IndexedCallback(29);
        try {
            // This registration sends a DelegateStub named for the location-source delegate
            // interface rather than a listener that wraps this fragment.
            DelegateStub stub = new DelegateStub("com.google.android.gms.maps.internal.ILocationSourceDelegate", 4);
            Parcel parcel = mapDelegate.obtainParcel();
            ParcelHelper.writeBinder(parcel, stub);
            mapDelegate.transactVoid(parcel, 24);
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
        // My-location is enabled only when no custom button has set trackingDisabled.
        m.setMyLocationEnabled(!trackingDisabled);
        try {
            Parcel parcel = mapDelegate.obtainParcel();
            parcel.writeInt(0);
            // Unlike the registrations, this transaction waits for a reply, reads one int from it
            // and discards it, then recycles the reply parcel.
            Parcel reply = mapDelegate.transactForReply(parcel, 20);
            reply.readInt();
            reply.recycle();
        } catch (RemoteException e) {
            throw new VariantException(27, e);
        }
        // The overlay needs both map and an attached view, so it is built here and again from onViewCreated,
        // whichever runs later.
        updateLocationOverlay();
    }

    @Override
    public final void onCameraChanged() {
        if (this.presenter == null) {
            return;
        }
        MapStatePresenter view = (MapStatePresenter) this.presenter.target;
        VisibilityControl control = (VisibilityControl) view.host;
        if (control != null) {
            AbstractMapFragment owner = (AbstractMapFragment) control;
            float zoom = -1.0f;
            CameraPosition position = owner.map.getCameraPosition();
            if (position != null) {
                zoom = position.zoom;
            } else {
                owner.logger.report(new IllegalStateException("getCameraPosition is null on getting zoom level."));
            }
            view.zoomLevel = zoom;
        }
        view.cameraUpdates.onNext(SharedInstance.INSTANCE);
    }

    /**
     * Returns early until attached is true and map is set. It assumes the view exists whenever attached
     * is true. The click handler is replaced on every call.
     */
    public final void updateLocationOverlay() {
        if (!attached || map == null) return;
        // An existing overlay is kept, so the calls from both applyPendingLayout and onViewCreated
        // build it only once.
        if (locationOverlay == null) {
            // The overlay takes the parent of this fragment's view as its container.
            ViewParent locationContainer = getView().getParent();
            locationOverlay = new LocationOverlay(map, locationContainer);
        }
        locationOverlay.clickHandler = new MapClickHandler(this);
    }

    @Nullable
    public final WaypointImageView buildFocusSquare() {
        final Settings2 m = this.map;
        View view = getView();
        if (view == null) {
            return null;
        }
        CameraPosition cameraPosition = m.getCameraPosition();
        if (cameraPosition == null) {
            logger.report(new IllegalStateException("getCameraPosition is null on getting focus square."));
            return null;
        }
        int actualRect = computeFocusRadius();
        // Example: radius 50, padding 10 on every side and a 400 by 300 view give the rectangle
        // left 60, top 60, right 340, bottom 240.
        int left = actualRect + paddingLeft;
        int top = actualRect + paddingTop;
        int width = view.getWidth() - paddingRight;
        int height = view.getHeight() - paddingBottom;
        Rect screenBounds = new Rect(left, top, width-actualRect, height-actualRect);
        final LatLng center = cameraPosition.target;
        final HeaderList proj = m.getProjection();
        // Each edge midpoint is projected separately, so the spans follow the projection along the
        // rectangle's centre lines.
        LatLng left2 = proj.fromScreenLocation(new Point(screenBounds.left, screenBounds.centerY()));
        LatLng right = proj.fromScreenLocation(new Point(screenBounds.right, screenBounds.centerY()));
        LatLng top2 = proj.fromScreenLocation(new Point(screenBounds.centerX(), screenBounds.top));
        LatLng bottom = proj.fromScreenLocation(new Point(screenBounds.centerX(), screenBounds.bottom));
        final LatLng centerPro;
        if (center == null) {
            centerPro = proj.fromScreenLocation(new Point(screenBounds.centerX(), screenBounds.centerY()));
        } else {
            centerPro = center;
        }
        // The height is top minus bottom latitude and the width is right minus left longitude.
        return new WaypointImageView(LatLngConverter.toGeoPoint(centerPro),
                new GeoSize(top2.latitude - bottom.latitude, right.longitude - left2.longitude));
    }

    @Nullable
    public final ImageView findMyLocationButton() {
        try {
            if (myLocationButton != null) return myLocationButton;
            final androidx.fragment.app.Fragment maps = getChildFragmentManager().findFragmentById(R.id.map_fragment);
            if (maps != null && maps.getView() != null) {
                final View mapView = maps.getView().findViewById(1);
                if (mapView != null) {
                    final ViewParent parent = mapView.getParent();
                    if (parent != null) {
                        //A button with the current location
                        View myLocationButton = ((View) parent).findViewById(2);
                        if (myLocationButton != null && myLocationButton instanceof ImageView) {
                            return (ImageView) myLocationButton;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            logger.log(LogLevel.ERROR, e, "Error on getMyLocationButton(), isAdded() = {}", isAdded());
        }
        return null;
    }

    /**
     * Rejects a null point despite the annotation, clears ignoreCameraIdle, then moves the camera
     * with the CameraUpdate returned for the converted point. A failed move is logged with the
     * point and not rethrown.
     */
    public final void moveToPoint(@NonNull GeoPoint point) {
        if (null == point) {
            throw new IllegalArgumentException("point");
        }
        ignoreCameraIdle = false;
        CameraUpdate update = td_2.c(LatLngConverter.toLatLng(point));
        try {
            map.moveCamera(update);
        } catch (Exception e) {
            logger.error("Exception during camera move. Target square: " + point.toString(), e);
        }
    }

    public final void moveToSquare(@NonNull WaypointImageView square) {
        // The update is built first, so a binder failure in buildCameraUpdate throws
        // VariantException before ignoreCameraIdle changes; a failed move is only logged.
        CameraUpdate update = buildCameraUpdate(square);
        ignoreCameraIdle = false;
        try {
            map.moveCamera(update);
        } catch (Exception e) {
            logger.error("Exception during camera move. Target square: " + square.toString(), e);
        }
    }

    /**
     * Replaces the map's own my-location button with the given view. It sets trackingDisabled,
     * copies the old button's drawable (null if none is found) and requests the map so that
     * MapCallback turns the my-location layer off. The lookup must come before myLocationButton is
     * assigned, or findMyLocationButton would return the new view. Clicks go through a debounced
     * listener to an ActionConsumer.
     */
    public final void setMyLocationButton(@NonNull ImageView imageView) {
        trackingDisabled = true;
        ImageView button = findMyLocationButton();
        Drawable drawable = null;
        if (button != null) {
            drawable = button.getDrawable();
        }
        getMapAsync(new MapCallback(this));
        this.myLocationButton = imageView;
        myLocationButton.setImageDrawable(drawable);
        myLocationButton.setOnClickListener(new DebouncedClickListener(new ActionConsumer(this, 10)));
    }

    /**
     * Reflects the state on whichever button findMyLocationButton returns. MULTI_ON shows the
     * route icon and every other state the my-location icon; ON and MULTI_ON mark the button
     * activated when activatableButton allows it; only INVISIBLE hides it. Any exception is logged
     * and the button is hidden.
     */
    public final void updateMyLocationButton(
            VisibilityState visibilityState
    ) {
        ImageView myLocButton = findMyLocationButton();
        if (myLocButton != null) {
            try {
                myLocButton.setImageResource(visibilityState == VisibilityState.MULTI_ON
                        ? R.drawable.ic_route
                        : R.drawable.ic_my_location);
                if (activatableButton) {
                    myLocButton.setActivated(visibilityState == VisibilityState.ON
                            || visibilityState == VisibilityState.MULTI_ON);
                }
                myLocButton.setVisibility(visibilityState == VisibilityState.INVISIBLE
                        ? View.INVISIBLE
                        : View.VISIBLE);
            } catch (Exception e) {
                logger.error("Error on update myLocation button", e);
                myLocButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.attached = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.attached = true;
        ImageView myLocButton = findMyLocationButton();
        if (myLocButton != null) {
            myLocButton.setImageResource(R.drawable.ic_my_location);
            int rightMargin = 0;
            RelativeLayout.LayoutParams mlbParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mlbParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mlbParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            int margin = getResources().getDimensionPixelSize(R.dimen.google_map_my_location_button_margin);
            // setMargins takes left, top, right and bottom, so the button sits in the bottom-right
            // corner with the dimension as its right and bottom margin.
            mlbParams.setMargins(rightMargin, 0, margin, margin);
            myLocButton.setLayoutParams(mlbParams);
        }
        updateLocationOverlay();
    }
}
