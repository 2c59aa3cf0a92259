package app.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the SDK's server: the path under the server address, the JSON parameters it
 * posts, and the callback told of the answer. execute sends it and gives the answer's JSON.
 */
public final class Request {
    public static final String tag = "Request";

    public final String path;
    public final JSONObject parameters;
    public final Callback callback;

    public Request(String path, JSONObject parameters, Callback callback) {
        this.path = path;
        this.parameters = parameters;
        this.callback = callback;
    }

    public JSONObject execute() throws IOException, JSONException {
        String base = Sdk.serverUrl;
        if (base == null) {
            throw new IOException("The SDK has no server address.");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(parameters.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = stream.read(buffer)) > 0) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            if (code >= 400) {
                throw new IOException("Request to " + path + " failed with " + code);
            }
            String text = body.toString("UTF-8");
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } finally {
            connection.disconnect();
        }
    }

    /** Told once of a request's outcome: the answer, or the error that stopped it (one is null). */
    public interface Callback {
        void onCompleted(JSONObject response, Exception error);
    }
}
