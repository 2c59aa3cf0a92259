package app.remoteconfig;

/**
 * What RemoteConfigLoader does with the signals it listens to. Kind 0: the remote config or a
 * reserve config has new values, so the source is chosen again. Kind 1: the config cache changed.
 */
public final class ChallengeStateFactory implements p60.f_2<Object> {
    public final RemoteConfigLoader loader;
    public final int kind;

    public ChallengeStateFactory(RemoteConfigLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void accept(Object signal) {
        switch (kind) {
            case 0:
                loader.updateConfigSource();
                return;
            case 1:
                // guess: a change of the cached values makes the loader choose its source again.
                if (loader.configCache != null) {
                    loader.updateConfigSource();
                }
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
