/*
 * Message 3002 pairs a required Destination with optional AcceptDetails, carried as nested
 * messages at tags 1 and 2. readField decodes each through reader.readMessage with the registry
 * and casts the result to the field's type. write refuses to send without a destination, which
 * matches hasRequiredFields, and it writes details only when they are set.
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

/** Accepts the offer of an order. */
public final class AcceptOfferRequest implements Message {
    public static final int ID = 3002;

    public Destination destination;
    public AcceptDetails details;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("AcceptOfferRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The starred label matches the field that write and hasRequiredFields require;
        // AcceptDetails may be null.
        printer.a(1, "destination*", LogRedactor.maybeHideMessage(destination));
        printer.a(2, "details", LogRedactor.maybeHideMessage(details));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The decoded message is cast, so if tag 1 carries a message that is not a
                // Destination, a ClassCastException is thrown.
                destination = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                details = (AcceptDetails) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(AcceptOfferRequest.class)) {
            throw new RuntimeException(AcceptOfferRequest.class + " does not extends " + messageClass);
        }
        // The header goes out before the destination check, so a missing destination throws
        // MissingFieldException after the writer has already received the header.
        writer.writeHeader(1, ID);
        if (destination == null) {
            throw new MissingFieldException("AcceptOfferRequest", "destination");
        }
        // With instantPropagation true, the exact class is passed down so the nested write checks
        // its type, as AcceptDetails.write does. With false, null is passed and that check is
        // skipped.
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, destination);
        // Absent details write nothing for tag 2, so they read back as null.
        if (details != null) {
            writer.writeMessage(2, instantPropagation, instantPropagation ? AcceptDetails.class : null, details);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // This mirrors the check in write: only destination must be set, and details may be
        // missing.
        return destination != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
