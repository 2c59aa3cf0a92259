package websocket

/** Where a socket adapter is: opening, open, or closed. Callers switch on the ordinal. */
enum class SocketState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
}
