/*
 * Passes each received object, cast to Throwable, to the logger at a level fixed by the kind given
 * at construction, with no message text added. Kinds 12 and 25 log at debug, kind 24 at info, and
 * kinds 16, 20, 21, 22 and 26 at warning. Every other kind, including any outside 0 to 28, logs at
 * error. An object that is not a Throwable makes the cast throw inside accept, so nothing is
 * logged for it.
 */
package app.driver.flow;

import app.logging.LogLevel;

import app.format.CardFormatter;

/** Logs a received throwable; the kind selects the log call. */
public final class ErrorLogHandler implements p60.f_2 {
    public final int kind;
    public final CardFormatter logger;

    public ErrorLogHandler(final CardFormatter logger, final int kind) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            // The default branch does the same as the error-level cases, so a new kind number logs
            // at error unless it gets its own case.
            default: {
                this.logger.error((Throwable)o);
                break;
            }
            case 0: {
                this.logger.error((Throwable)o);
                break;
            }
            case 1: {
                this.logger.error((Throwable)o);
                break;
            }
            case 2: {
                this.logger.error((Throwable)o);
                break;
            }
            case 3: {
                this.logger.error((Throwable)o);
                break;
            }
            case 4: {
                this.logger.error((Throwable)o);
                break;
            }
            case 5: {
                this.logger.error((Throwable)o);
                break;
            }
            case 6: {
                this.logger.error((Throwable)o);
                break;
            }
            case 7: {
                this.logger.error((Throwable)o);
                break;
            }
            case 8: {
                this.logger.error((Throwable)o);
                break;
            }
            case 9: {
                this.logger.error((Throwable)o);
                break;
            }
            case 10: {
                this.logger.error((Throwable)o);
                break;
            }
            case 11: {
                this.logger.error((Throwable)o);
                break;
            }
            case 12: {
                final CardFormatter logger = this.logger;
                final LogLevel debug = LogLevel.DEBUG;
                // Debug and info levels go through log with an explicit level and a null third
                // argument, unlike the warn and error shortcuts.
                logger.log(debug, (Throwable)o, null);
                break;
            }
            case 13: {
                this.logger.error((Throwable)o);
                break;
            }
            case 14: {
                this.logger.error((Throwable)o);
                break;
            }
            case 15: {
                this.logger.error((Throwable)o);
                break;
            }
            case 16: {
                // Warning level; kinds 20, 21, 22 and 26 make the same call.
                this.logger.warn((Throwable)o);
                break;
            }
            case 17: {
                this.logger.error((Throwable)o);
                break;
            }
            case 18: {
                this.logger.error((Throwable)o);
                break;
            }
            case 19: {
                this.logger.error((Throwable)o);
                break;
            }
            case 20: {
                this.logger.warn((Throwable)o);
                break;
            }
            case 21: {
                this.logger.warn((Throwable)o);
                break;
            }
            case 22: {
                this.logger.warn((Throwable)o);
                break;
            }
            case 23: {
                this.logger.error((Throwable)o);
                break;
            }
            // The only kind that logs at info level.
            case 24: {
                final CardFormatter logger = this.logger;
                final LogLevel info = LogLevel.INFO;
                logger.log(info, (Throwable)o, null);
                break;
            }
            case 25: {
                final CardFormatter logger = this.logger;
                final LogLevel debug2 = LogLevel.DEBUG;
                // The same debug call as kind 12.
                logger.log(debug2, (Throwable)o, null);
                break;
            }
            case 26: {
                this.logger.warn((Throwable)o);
                break;
            }
            case 27: {
                this.logger.error((Throwable)o);
                break;
            }
            case 28: {
                this.logger.error((Throwable)o);
                break;
            }
        }
    }
}
