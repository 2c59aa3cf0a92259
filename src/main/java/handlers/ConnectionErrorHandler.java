package handlers;

import net.valsarex.PeerConnection;

/**
 * Takes the error of a connection attempt (kind 5): logs it and closes the connection, which tells
 * the pool the attempt failed.
 */
public final class ConnectionErrorHandler implements p60.f_2<Throwable> {

    public final PeerConnection connection;
    public final int kind;

    public ConnectionErrorHandler(PeerConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        connection.logger.warn("Cannot connect to " + connection.endpoint.displayName(), error);
        connection.close();
    }
}
