package requests;

import protocol.ProtocolRequest;

/** Sends one request of the driver protocol to the server. */
public interface RequestSender {

    void send(ProtocolRequest request);
}
