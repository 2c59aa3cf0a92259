package app.controllers;

import app.format.CardFormatter;

/**
 * Error handler that only logs: the error goes to logger, nothing else happens.
 */
public final class LoggerCallback implements p60.f_2 {
    public final CardFormatter logger;
    public final int kind;

    public LoggerCallback(CardFormatter logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        logger.report((Throwable) error);
    }
}
