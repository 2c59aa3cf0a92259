/*
 * Serves as the success, failure and error callback for the location calls made by
 * LocationUpdater, with the kind given at construction picking the behavior. Kind 0 forwards a
 * non-null last known location to the updater's receiver, and kind 1 logs a warning when that
 * lookup fails. Kind 3 answers a successful update registration by fetching the last location, and
 * kind 4 retries a failed registration a limited number of times before logging an error. Any
 * instance logs a Throwable handed to accept; LocationUpdater passes kind 2 for this.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.logging.LogLevel;
import app.payment3.LocationMapper;
import functions.ValueConsumer;

public final class LocationCallbacks implements OnSuccessListener, OnFailureListener, ValueConsumer {

    public final LocationUpdater owner;
    public final int kind;

    public LocationCallbacks(LocationUpdater owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object t) {
        // The cast throws ClassCastException for any value that is not a Throwable.
        Throwable error = (Throwable) t;
        owner.logger.error("FusedLocationProviderClient connectionPossibleCRx exception.", error);
    }

    @Override
    public void onFailure(Exception exception) {
        switch (this.kind) {
            case 1:
                StringBuilder message = new StringBuilder();
                message.append("FusedLocationProviderClient getLastLocation exception. Cause = ");
                // getCause may be null, which StringBuilder appends as the text null.
                message.append(exception.getCause());
                owner.logger.warn(message.toString());
                break;
            default:
                // retry the update request a limited number of times
                if (owner.failureCount++ < 5) {
                    owner.logger.log(LogLevel.INFO, exception, "FusedLocationProviderClient requestLocationUpdates exception.");
                    // Each retry registers fresh callbacks of kinds 3 and 4, so a further failure
                    // comes back here and is counted again.
                    owner.requestUpdates();
                } else {
                    owner.logger.error("FusedLocationProviderClient requestLocationUpdates exception.", exception);
                }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                Location location = (Location) result;
                // A null result is skipped, so the receiver is only given actual positions.
                if (location != null) {
                    owner.callback.onLocation(LocationMapper.toPoint(location));
                }
                break;
            default:
                // Reached for kind 3 after an update registration succeeds, so the receiver is
                // also given the last known position.
                owner.fetchLastLocation();
        }
    }
}
