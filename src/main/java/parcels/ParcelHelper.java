package parcels;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the values of binder calls the way the service interfaces expect them.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes a binder object, or the binder behind an interface; null is written as null. */
    public static void writeBinder(Parcel parcel, Object binder) {
        if (binder instanceof IInterface) {
            parcel.writeStrongBinder(((IInterface) binder).asBinder());
        } else {
            parcel.writeStrongBinder((IBinder) binder);
        }
    }

    /** Writes 1 and the value, or 0 for null. */
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Same as writeTyped. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        writeTyped(parcel, value);
    }

    /** Reads a value written by writeTyped; null when 0 was written. */
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
