package yj;

import model.GeoPoint;

/**
 * The device's position as the picker and radius screens read it (their component's delegate),
 * and as an order's presenter reads where the driver is when it sends a status change
 * (app.display.ScreenProvider).
 */
public interface LocationProvider extends app.display.ScreenProvider {
    /** Each new position of the device. */
    m60.m observeLocation();

    /** The last known position, or null when none is known yet. */
    GeoPoint lastLocation();

    /** The last known position as a point of an order's route, or null when none is known yet. */
    @Override
    default model.OrderScreen getScreen() {
        GeoPoint last = lastLocation();
        if (last == null || last.latitude == null || last.longitude == null) {
            return null;
        }
        model.OrderScreen point = new model.OrderScreen();
        point.latitude = last.latitude;
        point.longitude = last.longitude;
        return point;
    }
}
