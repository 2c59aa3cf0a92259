/*
 * Carries one trip's timestamp as message 3023, with tag 1 as its only field. readField fills the
 * field from a reader, write emits the header and then the field, and print and toString render it
 * for logs. A zero timestamp is left out on write and comes back as zero on read, so a round trip
 * keeps it.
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

/** A trip of the summary, by time. */
public final class TripEvent implements Message {
    public static final int ID = 3023;

    public long timestamp;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TripEvent{");
        // Truncated options print only "TripEvent{..}" and skip every field.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("timestamp", 1, LogRedactor.redactValue(1, timestamp));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        // Any tag other than 1 returns false and leaves the timestamp untouched.
        switch (tag) {
            case 1:
                timestamp = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null class skips this check; any class other than this exact one throws before
        // anything is written.
        if (messageClass != null && !messageClass.equals(TripEvent.class)) {
            throw new RuntimeException(TripEvent.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Zero is the default, so skipping it loses nothing: reading a message without tag 1
        // leaves timestamp at 0.
        if (timestamp != 0) {
            writer.writeLong(1, timestamp);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
