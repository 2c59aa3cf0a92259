/*
 * Reports a success flag in field 1 and an optional nested Destination in field 2. write leaves
 * out a false flag and a null value, and readField fills fields by tag, so absent fields keep
 * their defaults.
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

/** The result of setting up a wallet. */
public final class SetupResult implements Message {
    public static final int ID = 3057;

    /**
     * Primitive, so it defaults to false and has no unset state, unlike a boxed Boolean.
     */
    public boolean success;
    public Destination value;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("SetupResult{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("success", 1, LogRedactor.redactValue(1, success));
        printer.a(2, "value", LogRedactor.maybeHideMessage(value));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                success = reader.readBoolean();
                return true;
            case 2:
                // Narrowing cast: tag 2 must carry a Destination, or ClassCastException is thrown.
                value = (Destination) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(SetupResult.class)) {
            throw new RuntimeException(SetupResult.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Only true is written; false is left out and comes back as the default false on a fresh
        // instance, so both values round trip.
        if (success) {
            writer.writeBoolean(1, success);
        }
        if (value != null) {
            writer.writeMessage(2, instantPropagation, instantPropagation ? Destination.class : null, value);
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
