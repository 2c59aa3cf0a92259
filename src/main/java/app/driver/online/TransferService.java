package app.driver.online;

/**
 * Sends credit transfers; handler carries the message router the requests go through.
 */
public final class TransferService {
    public final Object handler;

    public TransferService(Object handler) {
        this.handler = handler;
    }
}
