/*
 * Reports whether an order status change succeeded, as a single boolean field. Only true is ever
 * put on the wire, and a missing field reads back as false, so both values round-trip.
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

/** The answer to an order status change. */
public final class StatusResult implements Message {
    public static final int ID = 3016;

    /**
     * Defaults to false, which is also what a message without tag 1 decodes to.
     */
    public boolean success;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("StatusResult{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("success", 1, LogRedactor.redactValue(1, success));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                success = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(StatusResult.class)) {
            throw new RuntimeException(StatusResult.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // False is skipped, because a header alone decodes back to success == false.
        if (success) {
            writer.writeBoolean(1, success);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // No field is required, since an absent field already means false.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
