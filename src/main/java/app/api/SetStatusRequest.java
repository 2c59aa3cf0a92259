/*
 * Carries one required status, sent as its int code in field 1. write refuses to encode without it
 * and hasRequiredFields reports the same condition, so callers can check before writing. readField
 * maps the code back through DriverStatus.of.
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

/** Sets the driver online or offline. */
public final class SetStatusRequest implements Message {
    public static final int ID = 3026;

    public DriverStatus status;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("SetStatusRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The asterisk on the label marks the one field that write insists on.
        printer.d("status*", 1, LogRedactor.redactValue(1, status));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // DriverStatus.of turns the int back into a constant, the inverse of writing
                // status.code.
                status = DriverStatus.of(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(SetStatusRequest.class)) {
            throw new RuntimeException(SetStatusRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The header is already out when this throws, so a writer that was handed a request
        // without a status holds a partial message; check hasRequiredFields first.
        if (status == null) {
            throw new MissingFieldException("SetStatusRequest", "status");
        }
        writer.writeInt(1, status.code);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Same condition write enforces: true exactly when status is set.
        return status != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
