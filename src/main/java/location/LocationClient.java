package location;

import clients.ServiceClient;

/**
 * The client bound to Play services' location service: its features and its binder proxy
 * (a LocationServiceProxy).
 */
public interface LocationClient extends ServiceClient {
}
