/*
 * Callback interface that takes one LogRecord through its single handle method.
 */
package app.listener;

import gmsbase.LogRecord;

public interface ResultCallback {
    void handle(LogRecord result);
}
