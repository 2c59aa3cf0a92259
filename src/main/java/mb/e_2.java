package mb;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailability;

/** The Play services availability check; f is the shared instance. */
public final class e_2 {
    public static final e_2 f = new e_2();

    private e_2() {
    }

    /** The check's result code for context: 0 when Play services of at least minVersion are usable. */
    public int d(Context context, int minVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }
}
