package endpoints;

import net.Address;

/**
 * A host name with the port and the numeric address it was resolved to, such as "10.0.2.2".
 */
public final class HostAddress implements Address {
    public final String host;
    public final int port;
    public final String ip;

    public HostAddress(String host, int port, String ip) {
        this.host = host;
        this.port = port;
        this.ip = ip;
    }

    @Override
    public String toString() {
        return (host != null ? host + "/" : "") + ip + ":" + port;
    }
}
