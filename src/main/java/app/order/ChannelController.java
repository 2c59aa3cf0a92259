package app.order;

import websocket.SocketState;

/**
 * The channel order answers go to the server on: it is connected while its socket is (state
 * follows the socket).
 */
public final class ChannelController {
    public volatile SocketState state = SocketState.DISCONNECTED;

    public boolean isConnected() {
        return state == SocketState.CONNECTED;
    }
}
