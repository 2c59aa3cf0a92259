/*
 * Wraps the customer's OrderNote for an order as an optional nested message under tag 1. readField
 * casts that tag to OrderNote, and write emits it after the header only when it is set. print
 * routes the note through LogRedactor. Nothing is required, so hasRequiredFields is always true.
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

/** What the customer tells about an order. */
public final class OrderInfo implements Message {
    public static final int ID = 3011;

    public OrderNote note;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OrderInfo{");
        // Truncated printing stops before the note, so its text is not visited.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "note", LogRedactor.maybeHideMessage(note));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // A nested message of another type under tag 1 fails the cast with
                // ClassCastException.
                note = (OrderNote) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // Null skips the class check; any class other than OrderInfo throws.
        if (messageClass != null && !messageClass.equals(OrderInfo.class)) {
            throw new RuntimeException(OrderInfo.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (note != null) {
            // instantPropagation decides whether OrderNote.class or null goes with the nested
            // value.
            writer.writeMessage(1, instantPropagation, instantPropagation ? OrderNote.class : null, note);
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
