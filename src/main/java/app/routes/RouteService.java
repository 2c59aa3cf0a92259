package app.routes;

import app.api.RouteRequest;

/**
 * Plans routes between points on the server.
 */
public interface RouteService {

    /** The server's answer to the route request. */
    m60.t_2 requestRoute(RouteRequest request);
}
