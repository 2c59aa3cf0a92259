package location;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import parcels.ParcelHelper;

/**
 * The callback the location service answers a location request on: it sends the status and the
 * location, and the task gets the location (null when there is none) or fails with the status.
 */
public final class LocationResultCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.ILocationStatusCallback";

    public final TaskCompletionSource<Object> source;

    public LocationResultCallback(TaskCompletionSource<Object> source) {
        this.source = source;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = (Status) ParcelHelper.readTyped(data, Status.CREATOR);
        Location location = (Location) ParcelHelper.readTyped(data, Location.CREATOR);
        if (status != null && status.isSuccess()) {
            source.trySetResult(location);
        } else {
            source.trySetException(new ApiException(status != null ? status : Status.RESULT_INTERNAL_ERROR));
        }
        return true;
    }
}
