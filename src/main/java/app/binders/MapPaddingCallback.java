package app.binders;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Sets the map padding once the map is ready, so the camera keeps its content clear of edges. */
public class MapPaddingCallback implements OnMapReadyCallback {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MapPaddingCallback(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        map.setPadding(left, top, right, bottom);
    }
}
