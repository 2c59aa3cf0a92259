package mb;

import com.google.android.gms.common.GoogleApiAvailability;

/** The lowest Play services version the app works with: the one its client library was built for. */
public final class f_2 {
    public static final int a = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private f_2() {
    }
}
