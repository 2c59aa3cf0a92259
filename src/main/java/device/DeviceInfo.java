package device;

import android.os.Build;

import core.ChallengeArgs;

/**
 * A short description of the device the app runs on.
 */
public class DeviceInfo implements ChallengeArgs {
    /** For example "Google Pixel 7, Android 14 (API 34)". */
    public String info() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
