/*
 * Describes a fare entry tied to a rate: a nested RateKey message and a source string, carried
 * under id 291. readField decodes tag 1 as a nested message through the registry and tag 2 as a
 * string. write emits the header and each non-null field, and print shows them with the key passed
 * through LogRedactor. Neither field is required.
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

/** An adjustment of the fare for one rate. */
public final class FareEntry implements Message {
    public static final int ID = 291;

    public RateKey key;
    public String source;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("FareEntry{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "key", LogRedactor.maybeHideMessage(key));
        printer.f(2, "source", LogRedactor.redactString(1, source));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The cast assumes the nested message at tag 1 is a RateKey; any other message
                // type from the registry fails here with ClassCastException.
                key = (RateKey) reader.readMessage(registry);
                return true;
            case 2:
                source = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(FareEntry.class)) {
            throw new RuntimeException(FareEntry.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (key != null) {
            // With instantPropagation set, RateKey.class is passed down as the class the nested
            // message must match; otherwise null is passed, which the write methods here treat as
            // no check.
            writer.writeMessage(1, instantPropagation, instantPropagation ? RateKey.class : null, key);
        }
        if (source != null) {
            writer.writeString(2, source);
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
