package app.network;

import protocol.Message;

/**
 * Sends a request message to the server; the Single gives the server's answer (RouteServiceImpl's
 * routes, the side menu's destination).
 */
public interface ApiClient {

    m60.t_2 request(Message request);
}
