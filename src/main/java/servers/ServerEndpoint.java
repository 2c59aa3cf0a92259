package servers;

/** A server the app connects to, as the connection listeners are told of it. */
public interface ServerEndpoint {

    /** The server's host name. */
    String getAddress();
}
