/*
 * Implements RouteService by passing each route request unchanged to the API client and returning
 * the client's answer as it is, with no mapping or error handling.
 */
package app.routing;

import app.api.RouteRequest;
import app.network.ApiClient;
import app.routes.RouteService;

/**
 * Sends route requests through the API client.
 */
public final class RouteServiceImpl implements RouteService {

    public final ApiClient client;

    public RouteServiceImpl(ApiClient client) {
        this.client = client;
    }

    @Override
    public m60.t_2 requestRoute(RouteRequest request) {
        return client.request(request);
    }
}
