/*
 * Tells whether an app is installed by asking the package manager for that package's info.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether an app is installed on the device.
 */
public final class PackageChecker {
    public final Context context;

    public PackageChecker(Context context) {
        this.context = context;
    }

    public boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name raises NameNotFoundException, which becomes false. Other
            // exceptions from the lookup are not caught here.
            return false;
        }
    }
}
