package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelHelper;

/**
 * Where the location service sends its answer, by type: a listener binder, a status callback
 * (type 4) or a pending intent, with the tag of the request.
 */
public final class ReceiverInfo implements Parcelable {
    public final int type;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final String tag;

    public ReceiverInfo(int type, IBinder listener, IBinder callback, PendingIntent pendingIntent, String tag) {
        this.type = type;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeStrongBinder(listener);
        out.writeStrongBinder(callback);
        ParcelHelper.writeTyped(out, pendingIntent);
        out.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
