/*
 * Reports an unpaid order as message 3198, with a required order at tag 1, a required CommentError
 * reason at tag 2 and an optional comment at tag 3. The reason travels as the constant's ordinal,
 * so the order of CommentError's constants is part of the wire format for both read and write.
 * write enforces both required fields, and hasRequiredFields mirrors the same two checks.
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

/**
 * Tells the server that the driver's order in its payment was not paid: the order, why (the
 * reason's number in CommentError), and the driver's comment (optional).
 */
public final class PaymentFailureReport implements Message {
    public static final int ID = 3198;

    public Destination order;
    public CommentError reason;
    public String comment;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PaymentFailureReport{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "order*", LogRedactor.maybeHideMessage(order));
        // Labels ending in "*" are the two fields that write requires.
        printer.d("reason*", 2, LogRedactor.redactValue(1, reason));
        printer.f(3, "comment", LogRedactor.redactString(1, comment));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                order = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                // The int is used as an index into values(): 2 gives the third constant, and a
                // value below zero or at or past the number of constants throws
                // ArrayIndexOutOfBoundsException.
                reason = CommentError.values()[reader.readInt()];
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
        if (messageClass != null && !messageClass.equals(PaymentFailureReport.class)) {
            throw new RuntimeException(PaymentFailureReport.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The required checks run after the header is written, and the reason check runs after
        // order has been written, so a missing reason throws with tag 1 already in the writer.
        if (order == null) {
            throw new MissingFieldException("PaymentFailureReport", "order");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, order);
        if (reason == null) {
            throw new MissingFieldException("PaymentFailureReport", "reason");
        }
        // The ordinal matches the index that readField uses, so inserting a constant ahead of an
        // existing one changes that constant's number on the wire.
        writer.writeInt(2, reason.ordinal());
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
        // Both order and reason must be set; comment may stay null.
        return order != null && reason != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
