package settings;

import remoteconfig.RemoteConfig;

/**
 * The settings the app reads at run time: the values of its remote config (such as whether local
 * pushes for offers are on).
 */
public final class AppSettings {
    public final RemoteConfig remoteConfig;

    public AppSettings(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
