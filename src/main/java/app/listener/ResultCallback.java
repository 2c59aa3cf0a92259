package app.listener;

import app.logging.LogRecord;

/**
 * Single-method callback that receives one LogRecord.
 */
public interface ResultCallback {
    void handle(LogRecord result);
}
