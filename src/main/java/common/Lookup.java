package common;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigSettings;

/**
 * Work on the remote config run on its executor, chosen by kind. Kind 2 applies the given settings
 * to the remote config.
 */
public final class Lookup implements Callable<Void> {
    public final int kind;
    public final RemoteConfig remoteConfig;
    public final Object argument;

    public Lookup(int kind, RemoteConfig remoteConfig, Object argument) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.argument = argument;
    }

    @Override
    public Void call() {
        remoteConfig.setConfigSettings((RemoteConfigSettings) argument);
        return null;
    }
}
