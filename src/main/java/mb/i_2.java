package mb;

import com.google.android.gms.common.GoogleApiAvailability;

/** The Play services version code the app's client library was built for. */
public final class i_2 {
    public static final int e = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private i_2() {
    }
}
