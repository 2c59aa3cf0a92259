package app.device;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * What the app reports about the device it runs on: maker, model, Android version, language and
 * the app's own package.
 */
public final class DeviceInfo {
    public final String manufacturer;
    public final String model;
    public final String osVersion;
    public final String language;
    public final String packageName;

    public DeviceInfo(Context context) {
        this.manufacturer = Build.MANUFACTURER;
        this.model = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        this.language = Locale.getDefault().toLanguageTag();
        this.packageName = context.getPackageName();
    }
}
