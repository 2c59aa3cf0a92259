package store;

/**
 * The API client a tracker's service calls go through: it sends their requests to the server
 * (request) and is the source those calls report (cache.CacheSource).
 */
public interface ApiClient extends app.network.ApiClient, cache.CacheSource {
}
