package app.driver.ui;

import com.google.android.gms.internal.mlkit_vision_face_bundled.td_2;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import app.logging.Settings2;

/**
 * Reschedules itself every 250 ms on the activity handler, whichever type it has. Type picks which
 * map call each tick makes. It stops only once it is removed from that handler or a tick throws.
 */
public final class MapReadyPoller implements Runnable {
    public final int type;
    public final DriverOnTheWayActivity activity;

    public MapReadyPoller(DriverOnTheWayActivity driverOnTheWayActivity, int i) {
        this.type = i;
        this.activity = driverOnTheWayActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
        switch (i) {
            case 0:
                Settings2 map = driverOnTheWayActivity.getMapFragment().map;
                // Without a map the call is skipped, but the next tick is still scheduled, so
                // polling goes on until the map appears. A failed call ends the polling.
                if (map != null) {
                    map.animateCamera(td_2.d());
                }
                // Repeats every 250 ms until the callbacks are removed
                driverOnTheWayActivity.getHandler().postDelayed(this, 250L);
                break;
            default:
                Settings2 mapSettings = driverOnTheWayActivity.getMapFragment().map;
                // Same as case 0, but zooming out.
                if (mapSettings != null) {
                    mapSettings.animateCamera(td_2.e());
                }
                driverOnTheWayActivity.getHandler().postDelayed(this, 250L);
                break;
        }
    }
}
