/*
 * Holds one required Destination as message 3063. write refuses to encode without it,
 * hasRequiredFields reports the same condition, and readField fills it from tag 1, so a decoded
 * key that lacks tag 1 keeps id null and fails hasRequiredFields.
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

/** The key of a rate. */
public final class RateKey implements Message {
    public static final int ID = 3063;

    public Destination id;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("RateKey{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The star after the field name marks the one field that write requires.
        printer.a(1, "id*", LogRedactor.maybeHideMessage(id));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                id = (Destination) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(RateKey.class)) {
            throw new RuntimeException(RateKey.class + " does not extends " + messageClass);
        }
        // The header goes out before the required-field check, so a missing id throws
        // MissingFieldException after the writer has already received the header.
        writer.writeHeader(1, ID);
        if (id == null) {
            throw new MissingFieldException("RateKey", "id");
        }
        // Destination is passed as the expected class only under instantPropagation, and null
        // otherwise.
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, id);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Mirrors the check in write, so callers can test before encoding instead of catching the
        // exception.
        return id != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
