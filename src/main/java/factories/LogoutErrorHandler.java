/*
 * Logs each error passed to accept through the host's log at error level with a fixed logout
 * message. accept casts its argument to Throwable, so any other type throws ClassCastException.
 */
package factories;

import ij.ServiceHost;

import p60.ErrorConsumer;

public final class LogoutErrorHandler
implements ErrorConsumer {
    public final ServiceHost logger;


    public LogoutErrorHandler(ServiceHost host) {
        this.logger = host;
    }

    @Override
    public void accept(Object obj) {
        this.logger.log.error("Error happened on logout account.", (Throwable) obj);
    }
}
