package app.routing;

import app.network.ApiClient;

/**
 * The API client that routing requests (a trip's destination, its route) go through.
 */
public interface RoutingApi extends ApiClient {
}
