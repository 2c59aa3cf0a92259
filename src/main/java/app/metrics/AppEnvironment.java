package app.metrics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.build.BuildInfo;

/**
 * What the app knows of the build it runs: buildInfo, read from the installed package when the app
 * starts (init) and reported to the server at registration and in the logs.
 */
public final class AppEnvironment {
    public static volatile BuildInfo buildInfo;

    private AppEnvironment() {
    }

    /** Reads the build from the package: its label and version as the readable name. */
    public static void init(Context context) {
        String label = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        String version = "";
        String buildNumber = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName != null ? info.versionName : "";
            buildNumber = String.valueOf(info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            // A running app always finds its own package; the build stays unnamed otherwise.
        }
        buildInfo = new BuildInfo(label + " " + version + " (" + buildNumber + ")", buildNumber, version);
    }
}
