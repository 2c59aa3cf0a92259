/*
 * Reports a change to an order: the order as a required Destination and an integer reason code.
 * readField fills both by tag, write requires the destination and omits a zero reason, and
 * hasRequiredFields checks only the destination. The reason is kept as a raw int rather than an
 * enum, so any value the server sends is stored as it is.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** A change to an order: which order and a reason code (1 to 6 for offers, 1 and 2 for assigned orders). */
public final class OrderEvent implements Message {
    public static final int ID = 3007;

    public Destination destination;
    /**
     * Zero acts as unset: it is never written, and a reader that sees no tag 2 leaves the field at
     * its default of 0.
     */
    public int reason;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OrderEvent{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "destination*", LogRedactor.maybeHideMessage(destination));
        printer.d("reason", 2, LogRedactor.redactValue(1, reason));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                destination = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                reason = reader.readInt();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(OrderEvent.class)) {
            throw new RuntimeException(OrderEvent.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Destination is checked after the header, so this exception comes with a header already
        // written.
        if (destination == null) {
            throw new MissingFieldException("OrderEvent", "destination");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, destination);
        // For example, reason 3 writes tag 2 with value 3, while reason 0 writes nothing, so a
        // decoded copy also reads 0.
        if (reason != 0) {
            writer.writeInt(2, reason);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return destination != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
