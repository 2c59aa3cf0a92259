package app.logging;

import app.build.BuildInfo;
import app.metrics.AppEnvironment;

/** Gives the build the app runs (getAppInfo), as AppEnvironment read it when the app started. */
public final class AppInfoProvider {

    public BuildInfo getAppInfo() {
        return AppEnvironment.buildInfo;
    }
}
