package requests;

/**
 * Base of the web API's requests: JsonCodec writes a request's public fields as its JSON body.
 */
public abstract class ApiRequest {
}
