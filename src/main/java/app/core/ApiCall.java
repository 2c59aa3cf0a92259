package app.core;

import app.api.NotificationStatusRequest;
import app.format.CardFormatter;
import app.remote.StatusApi;

/**
 * Sends a request to the server, as the action of a Completable, and does not wait for its answer:
 * its caller runs on the page's thread, which must not wait on the server (with the connection
 * lost, 30 s and then a fault no one takes). A failure is logged. kind 0 is the status change of a
 * notification.
 */
public final class ApiCall implements p60.a_2 {
    public final int kind;
    public final StatusApi api;
    public final NotificationStatusRequest request;
    private final CardFormatter logger = CardFormatter.forClass(ApiCall.class);

    public ApiCall(int kind, StatusApi api, NotificationStatusRequest request) {
        this.kind = kind;
        this.api = api;
        this.request = request;
    }

    @Override
    public void run() {
        api.send(request).rx().subscribe(answer -> { }, error -> logger.warn("The request was not answered", error));
    }
}
