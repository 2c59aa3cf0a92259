package net.valsarex;

import endpoints.Endpoint;
import java.util.ArrayList;
import javax.inject.Provider;
import app.format.CardFormatter;

/**
 * The connection attempts to the server's endpoints that run at the same time. The first one to be
 * verified becomes the active connection (see PeerConnection.onVerified) and the pool reports each
 * step to its listener. The connections lock the pool while they change it.
 */
public final class ConnectionPool2 {

    /** What happens to the pool's connections, endpoint by endpoint. */
    public interface Listener {
        void onVerified(Endpoint endpoint);

        void onCommunicationEstablished(Endpoint endpoint);

        void onConnectionLost(Endpoint endpoint);

        void onCommunicationLost();

        void onDisconnected(Endpoint endpoint);

        void onConnectFailed(Endpoint endpoint);

        void onAllClosed();
    }

    public final CardFormatter logger = CardFormatter.forClass(ConnectionPool2.class);
    public final ArrayList<Connection> connections = new ArrayList<>();
    public final Listener listener;
    /** Gives the MessageHandler of the connection that wins. */
    public final Provider handlerProvider;
    /** True while attempts are being made and none is established. */
    public boolean connecting;
    public boolean established;
    public Connection activeConnection;

    public ConnectionPool2(Listener listener, Provider handlerProvider) {
        this.listener = listener;
        this.handlerProvider = handlerProvider;
    }
}
