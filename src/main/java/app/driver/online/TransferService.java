package app.driver.online;

import app.format.CardFormatter;

/**
 * Sends credit transfers; handler carries the message router the requests go through.
 */
public final class TransferService {
    public final Object handler;
    /** Logs the transfers that fail. */
    public final CardFormatter formatter = CardFormatter.getLogger(TransferService.class);

    public TransferService(Object handler) {
        this.handler = handler;
    }
}
