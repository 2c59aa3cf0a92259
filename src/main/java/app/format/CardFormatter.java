package app.format;

import android.util.Log;

import app.logging.LogLevel;
import app.logging.Logger;

/**
 * A named logger. Messages may hold "{}" slots that take the arguments in order.
 */
public final class CardFormatter implements Logger {

    public final String tag;

    public CardFormatter(String tag) {
        this.tag = tag;
    }

    public static CardFormatter getLogger(Class<?> owner) {
        return new CardFormatter(owner.getSimpleName());
    }

    public void debug(String message, Object... args) {
        Log.d(tag, fill(message, args));
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public void logWarning(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    /**
     * Logs a failure that should not happen, with its stack trace.
     */
    public void report(Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public void reportError(Throwable error) {
        report(error);
    }

    public void logError(Throwable error) {
        report(error);
    }

    /**
     * Logs at the given level; message may be null, then the error's message is used.
     */
    public void log(LogLevel level, Throwable error, String message) {
        String text = message != null ? message : (error != null ? String.valueOf(error.getMessage()) : "");
        int priority;
        switch (level.name()) {
            case "TRACE":
                priority = Log.VERBOSE;
                break;
            case "DEBUG":
                priority = Log.DEBUG;
                break;
            case "INFO":
                priority = Log.INFO;
                break;
            case "WARN":
                priority = Log.WARN;
                break;
            default:
                priority = Log.ERROR;
        }
        Log.println(priority, tag, error == null ? text : text + '\n' + Log.getStackTraceString(error));
    }

    /** Whether messages of this level are written for this logger's tag. */
    public boolean isEnabled(LogLevel level) {
        int priority = level == LogLevel.TRACE ? Log.VERBOSE : level == LogLevel.DEBUG ? Log.DEBUG
                : level == LogLevel.INFO ? Log.INFO : level == LogLevel.WARN ? Log.WARN : Log.ERROR;
        return Log.isLoggable(tag, priority);
    }

    public static CardFormatter forClass(Class<?> owner) {
        return getLogger(owner);
    }

    public static CardFormatter create(Class<?> owner) {
        return getLogger(owner);
    }

    public void logError(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    /** Logs at info level, with the arguments put in the message's "{}" slots. */
    public void info(String message, Object... args) {
        Log.i(tag, fill(message, args));
    }

    /** Logs at warning level, with the arguments put in the message's "{}" slots. */
    public void warn(String message, Object... args) {
        Log.w(tag, fill(message, args));
    }

    public void error(Throwable error) {
        report(error);
    }

    public void warn(String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void warn(Throwable error) {
        Log.w(tag, String.valueOf(error.getMessage()), error);
    }

    /** Reports a failure that is only a warning (the screen goes on), with its stack trace. */
    public void reportWarning(Throwable error) {
        warn(error);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * Logs at the given level, with the arguments put in the message's "{}" slots.
     */
    public void log(LogLevel level, Throwable error, String message, Object... args) {
        log(level, error, fill(message, args));
    }

    /** Logs a caught exception at error level, with the arguments put in the message's "{}" slots. */
    public void logException(Throwable error, String message, Object... args) {
        log(LogLevel.ERROR, error, fill(message, args));
    }

    /** logException under the name some callers give it. */
    public void logError(Throwable error, String message, Object... args) {
        logException(error, message, args);
    }

    /** Logs a caught exception at error level, message first. */
    public void logException(String message, Throwable error) {
        log(LogLevel.ERROR, error, message);
    }

    /**
     * Puts each argument in the next "{}" slot; extra arguments are dropped.
     */
    static String fill(String message, Object[] args) {
        if (message == null || args == null || args.length == 0) {
            return String.valueOf(message);
        }
        StringBuilder out = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int slot = message.indexOf("{}", from);
            if (slot < 0) {
                break;
            }
            out.append(message, from, slot).append(arg);
            from = slot + 2;
        }
        return out.append(message.substring(from)).toString();
    }
}
