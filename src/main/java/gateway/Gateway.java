package gateway;

import client.ClientConfig;
import client.ClientMode;

/** The API gateway a client is opened on: the config it is built with and how it talks to the server. */
public final class Gateway {
    public final ClientConfig config;
    public final ClientMode mode;

    public Gateway(ClientConfig config, ClientMode mode) {
        this.config = config;
        this.mode = mode;
    }
}
