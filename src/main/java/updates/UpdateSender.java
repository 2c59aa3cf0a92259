package updates;

import model.Update;

/** Sends updates to the server, and tells when an update must be sent again. */
public interface UpdateSender {
    /** Sends update to the server and returns the server's answer. */
    Object send(Update update);

    /**
     * When to send update again (one item per new send), given the completions of the sends so
     * far; an empty source sends it no more.
     */
    m60.n_2 resends(m60.m completions, Update update);
}
