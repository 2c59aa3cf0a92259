/*
 * Carries one server-reserved id as a kind plus a long value, and moves it between the wire and
 * memory. readField fills one field per tag, write emits a header and then both fields, and print
 * and toString render it for logs. Both fields are required, so write throws if either is null,
 * and hasRequiredFields reports the same condition beforehand.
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
import protocol.MissingFieldException;

/** An id the server reserved for the app, by type. */
public final class Snowflake implements Message {
    /**
     * Message id written in the header by write and returned by getId.
     */
    public static final int ID = 3069;

    public SnowflakeType type;
    public Long value;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Snowflake{");
        // Truncated output is just "Snowflake{..}", with no field values.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The star in "type*" and "value*" marks the fields that write and hasRequiredFields
        // require.
        printer.d("type*", 1, LogRedactor.redactValue(1, type));
        printer.d("value*", 2, LogRedactor.redactValue(1, value));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Stored as the enum constant for the code. A 1 gives OFFER, while an unknown code
                // such as 7 leaves type null, so the message then fails hasRequiredFields and
                // write.
                type = SnowflakeType.of(reader.readInt());
                return true;
            case 2:
                value = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // The check only applies when a class is passed. Enclosing messages in this set pass null
        // unless instantPropagation is set.
        if (messageClass != null && !messageClass.equals(Snowflake.class)) {
            throw new RuntimeException(Snowflake.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // This is checked after the header is written, so a null field stops the write partway.
        // hasRequiredFields lets a caller test this first.
        if (type == null) {
            throw new MissingFieldException("Snowflake", "type");
        }
        writer.writeInt(1, type.code);
        if (value == null) {
            throw new MissingFieldException("Snowflake", "value");
        }
        writer.writeLong(2, value);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return type != null && value != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
