package connect;

import endpoints.Endpoint;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;

/**
 * Connects a peer connection once its HTTP client is ready, chosen by kind: 9 opens the web
 * socket to the endpoint's server address with the connection's socket listener. The result is
 * the Completable of that work.
 */
public final class ConnectFunction implements p60.h_2<Object, Object> {
    public final Endpoint endpoint;
    public final Object connector;
    public final WebSocketListener socketListener;
    public final int kind;

    public ConnectFunction(Endpoint endpoint, Object connector, WebSocketListener socketListener, int kind) {
        this.endpoint = endpoint;
        this.connector = connector;
        this.socketListener = socketListener;
        this.kind = kind;
    }

    @Override
    public Object apply(Object client) {
        Runnable open = () -> {
            Request request = new Request.Builder().url(endpoint.server.address.url).build();
            ((OkHttpClient) client).newWebSocket(request, socketListener);
        };
        return new v60.f_2(open, 2);
    }
}
