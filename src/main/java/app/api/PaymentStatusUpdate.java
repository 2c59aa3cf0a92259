/*
 * Wraps one required PaymentDetails payload under message id 3042, read and written as a nested
 * message at tag 1. write refuses to emit the message without the payload, and hasRequiredFields
 * reports the same condition so callers can test it first. print and toString show the payload
 * after it passes through LogRedactor.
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

/** A new status of a payment. */
public final class PaymentStatusUpdate implements Message {
    public static final int ID = 3042;

    public PaymentDetails payment;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PaymentStatusUpdate{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The asterisk in the label marks the one field that write and hasRequiredFields require.
        printer.a(1, "payment*", LogRedactor.maybeHideMessage(payment));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The cast expects the registry to yield a PaymentDetails for tag 1. Any other
                // message type fails here with a ClassCastException.
                payment = (PaymentDetails) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // Nested writes in these classes pass null here when instantPropagation is off, and null
        // skips this exact-class check.
        if (messageClass != null && !messageClass.equals(PaymentStatusUpdate.class)) {
            throw new RuntimeException(PaymentStatusUpdate.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A missing payload throws MissingFieldException naming this class and the field, instead
        // of writing a message with no tag 1.
        if (payment == null) {
            throw new MissingFieldException("PaymentStatusUpdate", "payment");
        }
        // The expected class goes to the nested write only when instantPropagation is set.
        // Otherwise null is passed, so the nested message does no class check.
        writer.writeMessage(1, instantPropagation, instantPropagation ? PaymentDetails.class : null, payment);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return payment != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
