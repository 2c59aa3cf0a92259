package app.remote;

import app.api.NotificationStatusRequest;

/**
 * Tells the server what became of a notification (read, archived).
 */
public interface StatusApi {

    /** The server's answer to the status change. */
    m60.t_2 send(NotificationStatusRequest request);
}
