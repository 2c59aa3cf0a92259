/*
 * Serializes as a bare header with id 3066 and no fields. readField accepts no tag, write emits
 * only the header after the exact-class check, and print shows empty braces or the truncated
 * marker.
 */
package app.api;

import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import java.io.IOException;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** The order a session serves. */
public final class OrderData implements Message {
    public static final int ID = 3066;

    public Route route;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append(options.isTruncated() ? "OrderData{..}" : "OrderData{}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) {
        // Returning false for every tag leaves the instance unchanged, whatever the reader holds.
        return false;
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(OrderData.class)) {
            // Any non-null messageClass other than OrderData throws before the header is written.
            throw new RuntimeException(OrderData.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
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
