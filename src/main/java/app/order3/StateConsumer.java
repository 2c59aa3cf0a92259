/*
 * Callback for a DriverLocationScreen whose lifecycleKey selects what it receives. Key 0 takes a
 * Location, key 1 takes an OrderId whose marker is removed, and any other key takes a bearing that
 * is stored before the marker is redrawn.
 */
package app.order3;

import app.ride.DriverLocationScreen;
import app.map.objects.MarkerHandler;
import app.model.Location;
import app.model.OrderId;

public final class StateConsumer implements p60.f_2 {
    public final DriverLocationScreen owner;
    public final int lifecycleKey;

    public StateConsumer(DriverLocationScreen owner, int lifecycleKey) {
        this.lifecycleKey = lifecycleKey;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (lifecycleKey) {
            case 0:
                Location location = (Location) o;
                owner.location = location != null ? location.copy() : null;
                owner.updateMarker();
                // The first non-null location marks the screen initialized and calls update(false,
                // true) once; null locations before then update nothing, and each location after
                // that calls update(true, true).
                if (!owner.initialized) {
                    if (owner.location != null) {
                        owner.initialized = true;
                        owner.update(false, true);
                    }
                } else {
                    owner.update(true, true);
                }
                break;
            case 1:
                OrderId id = (OrderId) o;
                // An id with no marker is ignored.
                MarkerHandler marker = (MarkerHandler) owner.markers.remove(id);
                if (marker != null) {
                    marker.remove();
                }
                break;
            default:
                long bearing = (Long) o;
                owner.bearing = bearing;
                owner.updateMarker();
                break;
        }
    }
}
