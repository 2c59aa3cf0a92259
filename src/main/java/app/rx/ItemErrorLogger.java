/*
 * Builds a log message for a failed item of a completable container, filling its one placeholder
 * with the text of the wrapped StringSupplier's value.
 */
package app.rx;

import logging.LogMessage;
import logging.LogMessageSupplier;

public final class ItemErrorLogger implements LogMessageSupplier {
    public final StringSupplier source;

    public ItemErrorLogger(StringSupplier source) {
        this.source = source;
    }

    @Override
    public final LogMessage createMessage() {
        String string = this.source.value.toString();
        Object[] args = new Object[]{string};
        return new LogMessage("Exception happened in item of RxCompletableContainer: {}", args);
    }
}
