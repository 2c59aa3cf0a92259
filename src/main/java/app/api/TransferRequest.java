/*
 * Carries a transfer to an order's payment as protocol message 3048: a nested Destination in field
 * 1 and a nested Money amount in field 2, both required. readField reads each as a nested message,
 * and write emits the header and then both fields. hasRequiredFields reports whether both are set.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.model.Money;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** Moves an amount to an order's payment. */
public final class TransferRequest implements Message {
    public static final int ID = 3048;

    public Destination destination;
    public Money pending;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TransferRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The asterisks mark the two fields that write requires and hasRequiredFields checks.
        printer.a(1, "destination*", LogRedactor.maybeHideMessage(destination));
        printer.a(2, "pending*", LogRedactor.maybeHideMessage(pending));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                destination = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                pending = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(TransferRequest.class)) {
            throw new RuntimeException(TransferRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Checked after the header is written, so a missing destination throws
        // MissingFieldException with the header already in the writer. A missing pending throws
        // after field 1 has been written as well.
        if (destination == null) {
            throw new MissingFieldException("TransferRequest", "destination");
        }
        // Each nested field passes its declared class only when instantPropagation is true,
        // otherwise null.
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, destination);
        if (pending == null) {
            throw new MissingFieldException("TransferRequest", "pending");
        }
        writer.writeMessage(2, instantPropagation, instantPropagation ? Money.class : null, pending);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // True only when both nested fields are non-null; it does not look inside them.
        return destination != null && pending != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
