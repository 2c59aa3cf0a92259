package app.binders;

import android.os.Bundle;

import com.google.android.gms.maps.MapView;

/**
 * Binds a MapView that lives in an activity rather than a fragment: the activity passes its
 * lifecycle calls on through this binder, as MapView requires.
 */
public class MapViewBinder extends BaseViewBinder {
    public final MapView mapView;

    public MapViewBinder(MapView mapView) {
        super(mapView);
        this.mapView = mapView;
    }

    /** Hands the map, once it is ready, to the consumer as the page's map host (mapview.ContainerConfig). */
    public void update(java.util.function.Consumer consumer) {
        mapView.getMapAsync(map -> consumer.accept(new mapview.ContainerConfig(mapView.getContext(), map)));
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public void onStart() {
        mapView.onStart();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onStop() {
        mapView.onStop();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }
}
