package protocol;

/**
 * A request the RequestSender sends to the server.
 */
public class ProtocolRequest {
}
