/*
 * Carries the bounds of a wallet transaction listing as protocol message 3049, as two optional
 * longs in fields 1 and 2. readField fills them by tag, write emits the header and then each bound
 * that is set, and print renders both for logs.
 */
package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** Which wallet transactions to list. */
public final class TransactionFilter implements Message {
    public static final int ID = 3049;

    /**
     * Boxed Longs, so an absent bound stays null. For example, from = 100 with to null writes only
     * field 1, and reading that back leaves to null.
     */
    public Long from;
    public Long to;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TransactionFilter{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("from", 1, LogRedactor.redactValue(1, from));
        printer.d("to", 2, LogRedactor.redactValue(1, to));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                from = reader.readLong();
                return true;
            case 2:
                to = reader.readLong();
                return true;
            default:
                // Unknown tags return false, leaving them to the caller.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null class other than TransactionFilter is rejected before anything is written;
        // null skips the check.
        if (messageClass != null && !messageClass.equals(TransactionFilter.class)) {
            throw new RuntimeException(TransactionFilter.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (from != null) {
            writer.writeLong(1, from);
        }
        if (to != null) {
            writer.writeLong(2, to);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Both bounds are optional, so this is always true.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
