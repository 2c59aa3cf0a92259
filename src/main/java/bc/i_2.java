package bc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes parcelables into the parcels of identity service calls the way the service reads them: a
 * presence flag (0 for null, 1), then the object. a is the class loader they are read back with.
 */
public final class i_2 {
    public static final ClassLoader a = i_2.class.getClassLoader();

    private i_2() {
    }

    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
