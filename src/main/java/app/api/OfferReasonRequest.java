/*
 * Builds the report sent when the driver turns an offer down: which order (a Destination), the
 * chosen OfferReason, and a free-text comment. Both destination and reason are required. write
 * checks them in tag order and throws MissingFieldException naming the first one absent, while
 * hasRequiredFields gives the same answer without writing. The comment is optional and is written
 * only when non-null.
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

/** Reports why the driver turned an offer down, with an optional comment. */
public final class OfferReasonRequest implements Message {
    public static final int ID = 3004;

    public Destination destination;
    public OfferReason reason;
    public String comment;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OfferReasonRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "destination*", LogRedactor.maybeHideMessage(destination));
        printer.a(2, "reason*", LogRedactor.maybeHideMessage(reason));
        printer.f(3, "comment", LogRedactor.redactString(1, comment));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        // Each tag assigns one field, so the three may arrive in any order, and a repeated tag
        // keeps the last value.
        switch (tag) {
            case 1:
                destination = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                reason = (OfferReason) reader.readMessage(registry);
                return true;
            case 3:
                comment = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(OfferReasonRequest.class)) {
            throw new RuntimeException(OfferReasonRequest.class + " does not extends " + messageClass);
        }
        // The header goes out first. If destination is null the exception follows the header; if
        // only reason is null, the destination has already been written as well.
        writer.writeHeader(1, ID);
        if (destination == null) {
            throw new MissingFieldException("OfferReasonRequest", "destination");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, destination);
        if (reason == null) {
            throw new MissingFieldException("OfferReasonRequest", "reason");
        }
        // When instantPropagation is true the expected class, OfferReason, is passed with the
        // value; otherwise null is passed.
        writer.writeMessage(2, instantPropagation, instantPropagation ? OfferReason.class : null, reason);
        if (comment != null) {
            writer.writeString(3, comment);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Requires both nested messages to be present; comment never affects the result.
        return destination != null && reason != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
