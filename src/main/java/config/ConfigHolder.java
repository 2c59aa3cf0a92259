package config;

import headers.HeaderRepository;

/**
 * Gives the configuration values of the app module's header repository to the code that reads
 * them by key; kind is kept from the provider that built it.
 */
public final class ConfigHolder {
    public final HeaderRepository config;
    public final int kind;

    public ConfigHolder(HeaderRepository config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
