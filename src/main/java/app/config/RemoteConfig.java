package app.config;

import app.core.AppConfig;

/**
 * The latest config from the server. current() is the empty config until the first update;
 * changes() gives the current config and then every update.
 */
public final class RemoteConfig {
    private final m70.b_2<AppConfig> updates = m70.b_2.<AppConfig>F(EmptyConfig.instance);

    public final AppConfig current() {
        return updates.G();
    }

    public final m60.m changes() {
        return updates;
    }

    public final void update(AppConfig config) {
        updates.onNext(config);
    }
}
