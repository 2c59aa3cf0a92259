package support;

import org.json.JSONException;
import org.json.JSONObject;

import endpoints.ResolvedEndpoint;

/** Writes a resolved endpoint as JSON, to keep it in the preferences. */
public final class EndpointCodec {
    private EndpointCodec() {
    }

    /** The endpoint's name and address with the host, port and ip it was resolved to. */
    public static JSONObject encode(ResolvedEndpoint resolved) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", resolved.endpoint.server.name);
        json.put("url", resolved.endpoint.address());
        json.put("host", resolved.address.host);
        json.put("port", resolved.address.port);
        json.put("ip", resolved.address.ip);
        return json;
    }
}
