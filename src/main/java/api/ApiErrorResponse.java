/*
 * Carries an optional error (field tag 1) in a message with ID 3199: readField fills it from a
 * reader, write emits the header and then the error only when it is set, and print and toString
 * render it for logs.
 */
package api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.BackendError;
import protocol.Message;
import protocol.MessageReader;

/**
 * An answer that carries an error when the request failed, or none (the answer to a transfer to
 * an order's payment).
 */
public final class ApiErrorResponse implements Message {
    public static final int ID = 3199;

    public BackendError error;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ApiErrorResponse{");
        // A truncated print stops right after the class name, closed by "..}", so a nested message
        // adds only a marker.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "error", LogRedactor.maybeHideMessage(error));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Tag 1 is read as a nested message through the registry; any other tag returns
                // false and leaves the error as it was.
                error = (BackendError) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null messageClass skips this check; any class other than this one is refused before
        // anything is written.
        if (messageClass != null && !messageClass.equals(ApiErrorResponse.class)) {
            throw new RuntimeException(ApiErrorResponse.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // An absent error writes nothing after the header; the class goes with the field only when
        // instantPropagation is set.
        if (error != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? BackendError.class : null, error);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
