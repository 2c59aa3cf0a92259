/*
 * Receives continuous location results for LocationUpdater, which registers this object in
 * requestUpdates and unregisters it in stopUpdates.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import app.payment3.LocationMapper;

public final class ProviderHolder extends LocationCallback {

    /**
     * The updater is read on every result, so a receiver set later through setCallback is used
     * without registering again.
     */
    public final LocationUpdater updater;

    public ProviderHolder(LocationUpdater updater) {
        this.updater = updater;
    }

    /** Each new position goes to the updater's receiver, when it has one. */
    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location != null && updater.callback != null) {
            updater.callback.onLocation(LocationMapper.toPoint(location));
        }
    }
}
