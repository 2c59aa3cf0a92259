package mapsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.logging.Settings2;

import binder.RemoteProxy;

import com.google.android.gms.internal.mlkit_vision_face_bundled.td_2;

import java.util.ArrayList;

import mapdelegates.MapDelegate;

import mapservice.LocalMapService;

/**
 * A fragment that shows a map. The map service is the local stand-in (Google's renderer needs
 * Play services on a device), so the map view is a plain view; the map itself, its camera and its
 * listeners work as with the real service. getMapAsync hands the map over on the main thread once
 * the view exists.
 */
public class MapHostFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<MapReadyListener> waiting = new ArrayList<>();
    private Settings2 hostedMap;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        synchronized (MapHostFragment.class) {
            if (td_2.a == null) {
                td_2.a = new RemoteProxy(LocalMapService.cameraUpdateFactory(),
                        "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate") {
                };
            }
        }
        hostedMap = new Settings2(new MapDelegate(LocalMapService.newMap(mapView)));
        for (MapReadyListener listener : waiting) {
            deliver(listener);
        }
        waiting.clear();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hostedMap = null;
    }

    /** Hands the map to the listener on the main thread, once the view exists. */
    public void getMapAsync(MapReadyListener listener) {
        if (hostedMap == null) {
            waiting.add(listener);
        } else {
            deliver(listener);
        }
    }

    private void deliver(MapReadyListener listener) {
        handler.post(() -> {
            Settings2 map = hostedMap;
            if (map != null) {
                listener.onMapReady(map);
            }
        });
    }
}
