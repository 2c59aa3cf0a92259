package device;

import android.os.Build;

import com.lanviren.taxi.driver.DriverApp;

import core.ChallengeArgs;

/**
 * The application object, through which links are opened outside any activity, and a short
 * description of the device.
 */
public class DeviceInfo implements ChallengeArgs {
    public final DriverApp app;

    public DeviceInfo(DriverApp app) {
        this.app = app;
    }

    /** For example "Google Pixel 7, Android 14 (API 34)". */
    public String info() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
