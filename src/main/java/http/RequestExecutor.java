package http;

import java.io.IOException;

import app.expiry.ExpiryDate;

import net.jalvovia.HttpRequestData;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import request.Request;

/**
 * Sends request.Request objects over HTTP with the app's OkHttp client: the url followed by the
 * request's query, its method, headers (label and value pairs) and payload. A request is sent when
 * what execute gives is subscribed; an answer other than 2xx is an error.
 */
public final class RequestExecutor {
    private static final MediaType PAYLOAD_TYPE = MediaType.parse("application/octet-stream");

    public final OkHttpClient client;

    public RequestExecutor(OkHttpClient client) {
        this.client = client;
    }

    public Execution execute(Request request) {
        return new Execution(request);
    }

    /** One send of a request, run when subscribed. */
    public final class Execution {
        public final Request request;

        Execution(Request request) {
            this.request = request;
        }

        /** The send as a completion: completes on a 2xx answer, fails otherwise. */
        public reactive.Completion asCompletion() {
            return m60.a_2.from(io.reactivex.rxjava3.core.Completable.fromAction(this::send));
        }

        void send() throws IOException {
            HttpRequestData data = request.data;
            String url = request.url;
            if (data.query != null) {
                url = url.endsWith("/") && data.query.startsWith("/") ? url + data.query.substring(1) : url + data.query;
            }
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            if (data.headers != null) {
                for (Object header : data.headers) {
                    ExpiryDate pair = (ExpiryDate) header;
                    builder.addHeader(String.valueOf(pair.first), String.valueOf(pair.second));
                }
            }
            RequestBody body = data.payload != null ? RequestBody.create(data.payload, PAYLOAD_TYPE) : null;
            String method = data.method != null ? data.method.value : "GET";
            if (body == null && ("POST".equals(method) || "PUT".equals(method))) {
                body = RequestBody.create(new byte[0], PAYLOAD_TYPE);
            }
            builder.method(method, body);
            try (Response response = client.newCall(builder.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
            }
        }
    }
}
