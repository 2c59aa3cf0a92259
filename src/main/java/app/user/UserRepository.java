package app.user;

/** The driver's user data as the app module provides it; the order status request is sent with it. */
public interface UserRepository {
    /** Sends a request with the driver's user data; the Single gives the server's answer. */
    m60.t_2 send(protocol.Message request);
}
