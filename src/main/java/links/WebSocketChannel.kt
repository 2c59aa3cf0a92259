package links

/**
 * A websocket channel and the object its messages are delivered to.
 */
class WebSocketChannel(@JvmField val payload: Any?)
