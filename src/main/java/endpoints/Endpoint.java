package endpoints;

import config.ConfigValues;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import options.ConnectionOptions;

import servers.ServerEndpoint;

/**
 * A server endpoint the app can connect to: the server's name and websocket address, and how to
 * connect (options, may be null).
 */
public final class Endpoint implements ServerEndpoint {

    /** A server: its name and where it listens. */
    public static final class Server {
        public final String name;
        public final Location address;

        public Server(String name, Location address) {
            this.name = name;
            this.address = address;
        }
    }

    /** Where a server listens, as a websocket url. */
    public static final class Location {
        public final String url;

        public Location(String url) {
            this.url = url;
        }
    }

    /**
     * The remote-config setting that names the servers: their websocket addresses ("ws://" or
     * "wss://"), separated by commas or white space. The app has no server address of its own.
     */
    public static final String SERVERS_SETTING = "websocket_servers";

    public final Server server;
    public final ConnectionOptions options;

    public Endpoint(Server server, ConnectionOptions options) {
        this.server = server;
        this.options = options;
    }

    /**
     * The endpoints the config's {@link #SERVERS_SETTING} names, in its order; none when it is not
     * set. An entry that is no websocket address is left out.
     */
    public static List<Endpoint> fromConfig(ConfigValues config) {
        List<Endpoint> endpoints = new ArrayList<>();
        String setting = config.getString(SERVERS_SETTING);
        if (setting == null) {
            return endpoints;
        }
        for (String url : setting.trim().split("[,\\s]+")) {
            if (url.startsWith("ws://") || url.startsWith("wss://")) {
                endpoints.add(new Endpoint(new Server(null, new Location(url)), null));
            }
        }
        return endpoints;
    }

    public String address() {
        return server.address.url;
    }

    /** The host name of the server's address. */
    @Override
    public String getAddress() {
        return getNetworkRequest().url().host();
    }

    /** The request that opens the websocket to the server's address. */
    public Request getNetworkRequest() {
        return new Request.Builder().url(address()).build();
    }

    /** The server's name, or its address when it has none. */
    public String displayName() {
        return server.name != null ? server.name : address();
    }

    @Override
    public String toString() {
        return displayName();
    }
}
