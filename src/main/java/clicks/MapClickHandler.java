package clicks;

import android.widget.ImageView;

import app.maps.AbstractMapFragment;

/**
 * A tap on the driver's location marker: it does what the my-location button does, when the map
 * has one.
 */
public final class MapClickHandler implements Runnable {
    public final AbstractMapFragment fragment;

    public MapClickHandler(AbstractMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ImageView button = fragment.findMyLocationButton();
        if (button != null) {
            button.performClick();
        }
    }
}
