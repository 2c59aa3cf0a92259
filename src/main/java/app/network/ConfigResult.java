package app.network;

/** The answer of a config fetch: the HTTP response it came with. */
public final class ConfigResult {
    public final Response response;

    public ConfigResult(Response response) {
        this.response = response;
    }

    /** An HTTP response: its status code and its body (null when it had none). */
    public static final class Response {
        public final int statusCode;
        public final byte[] body;

        public Response(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }
    }
}
