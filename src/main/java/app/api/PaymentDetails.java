/*
 * Holds a payment's id, status and description as message 3041, all three optional. readField maps
 * tags 1 to 3 onto the fields, write emits only the fields that are set, in tag order, and print
 * renders the same three under their tags.
 */
package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import model.PaymentStatus;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** A payment and where it stands. */
public final class PaymentDetails implements Message {
    public static final int ID = 3041;

    public String id;
    public PaymentStatus status;
    public String description;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PaymentDetails{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // Both strings pass through redactString before printing, so the log shows what that call
        // returns rather than the raw field.
        printer.f(1, "id", LogRedactor.redactString(1, id));
        printer.d("status", 2, LogRedactor.redactValue(1, status));
        printer.f(3, "description", LogRedactor.redactString(1, description));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                id = reader.readString();
                return true;
            case 2:
                // The int on the wire becomes a status through PaymentStatus.of, while write sends
                // status.code, so the two must agree for a status to survive a round trip.
                status = PaymentStatus.of(reader.readInt());
                return true;
            case 3:
                description = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(PaymentDetails.class)) {
            throw new RuntimeException(PaymentDetails.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null id, status or description leaves its tag out entirely, so a message with all
        // three null writes only the header.
        if (id != null) {
            writer.writeString(1, id);
        }
        if (status != null) {
            writer.writeInt(2, status.code);
        }
        if (description != null) {
            writer.writeString(3, description);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // No field is required, so this is always true.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
