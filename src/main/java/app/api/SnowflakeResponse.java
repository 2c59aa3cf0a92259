/*
 * Holds a list of reserved ids received from the server. Each tag-1 field is decoded as one
 * Snowflake, and the list is written back as repeated tag-1 entries. The list is created lazily,
 * so a message with no entries leaves it null, and both write and hasRequiredFields accept that
 * state.
 */
package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** Ids the server reserved. */
public final class SnowflakeResponse implements Message {
    public static final int ID = 3070;

    /**
     * Null until the first entry is read, with entries in wire order.
     */
    public ArrayList<Snowflake> snowflakes;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("SnowflakeResponse{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.c("snowflakes", LogRedactor.maybeHideMessageList(snowflakes), 1);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Each tag-1 field carries a single Snowflake, so repeated tags append rather than
                // replace.
                if (snowflakes == null) {
                    snowflakes = new ArrayList<>();
                }
                // The cast throws ClassCastException if the registry decodes a different message
                // type at this tag.
                snowflakes.add((Snowflake) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(SnowflakeResponse.class)) {
            throw new RuntimeException(SnowflakeResponse.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null or empty list writes only the header, which readField turns back into a null
        // list.
        if (snowflakes != null) {
            for (Snowflake value : snowflakes) {
                // Snowflake.class is passed only when instantPropagation is set, so each entry
                // then runs its own class check against it.
                writer.writeMessage(1, instantPropagation, instantPropagation ? Snowflake.class : null, value);
            }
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
