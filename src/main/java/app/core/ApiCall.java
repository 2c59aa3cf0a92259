package app.core;

import app.api.NotificationStatusRequest;
import app.remote.StatusApi;

/**
 * Sends a request to the server and waits for its answer, as the action of a Completable: it
 * completes when the server answered and fails with the server's error. kind 0 is the status
 * change of a notification.
 */
public final class ApiCall implements p60.a_2 {
    public final int kind;
    public final StatusApi api;
    public final NotificationStatusRequest request;

    public ApiCall(int kind, StatusApi api, NotificationStatusRequest request) {
        this.kind = kind;
        this.api = api;
        this.request = request;
    }

    @Override
    public void run() {
        api.send(request).rx().blockingGet();
    }
}
