/*
 * Encodes a customer rating as message 148 with three tags: the order id as a long, the rating as
 * an int and an optional comment string. readField rebuilds each field from its tag, wrapping the
 * long back into an OrderId, and write emits the fields after the header, throwing when the order
 * id is missing. hasRequiredFields checks the same condition that write enforces.
 */
package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import model.OrderId;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** Rates the customer of an order; the order id travels as its number. */
public final class RatingRequest implements Message {
    public static final int ID = 148;

    public OrderId orderId;
    public int rating;
    public String comment;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("RatingRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // Guards against a null orderId, so printing an unfinished request does not throw.
        printer.d("orderId*", 1, LogRedactor.redactValue(1, orderId == null ? null : orderId.value));
        printer.d("rating", 2, LogRedactor.redactValue(1, rating));
        printer.f(3, "comment", LogRedactor.redactString(1, comment));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // A fresh OrderId is built on every occurrence, so a repeated tag 1 keeps the last
                // value.
                orderId = new OrderId(reader.readLong());
                return true;
            case 2:
                rating = reader.readInt();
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
        if (messageClass != null && !messageClass.equals(RatingRequest.class)) {
            throw new RuntimeException(RatingRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (orderId == null) {
            throw new MissingFieldException("RatingRequest", "orderId");
        }
        writer.writeLong(1, orderId.value);
        // A rating of 0 is not written, and a reader that never sees tag 2 leaves the field at its
        // default of 0, so 0 and an absent rating read back the same.
        if (rating != 0) {
            writer.writeInt(2, rating);
        }
        // A null comment omits tag 3, and reading a message without tag 3 leaves comment null.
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
        return orderId != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
