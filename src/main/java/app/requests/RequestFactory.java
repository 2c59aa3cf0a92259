package app.requests;

import org.json.JSONObject;

import app.sdk.Request;

/**
 * Makes requests to the SDK's server.
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    /**
     * A request that posts the parameters to the path; the callback is told of the answer. The
     * SDK's server needs no access token, so accessToken is not sent.
     */
    public static Request newPost(String accessToken, String path, JSONObject parameters, Request.Callback callback) {
        return new Request(path, parameters, callback);
    }
}
