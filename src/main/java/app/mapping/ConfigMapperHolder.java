package app.mapping;

import app.network.NetworkRequestParser;

/** Holds the parser that reads the network requests of the reserve configs. */
public final class ConfigMapperHolder {
    public final NetworkRequestParser configMapper;

    public ConfigMapperHolder(NetworkRequestParser configMapper) {
        this.configMapper = configMapper;
    }
}
