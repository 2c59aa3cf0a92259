/*
 * Pairs a nested ChatConfig in field 1 with a text in field 2; readField fills them by tag, write
 * emits each only when non-null, and print passes both through LogRedactor first. Neither field is
 * required, so hasRequiredFields is always true.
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

/** Sends a text with a chat configuration. */
public final class SendRequest implements Message {
    public static final int ID = 3073;

    public ChatConfig config;
    public String message;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("SendRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "config", LogRedactor.maybeHideMessage(config));
        // The text goes through LogRedactor.redactString before printing, while config goes
        // through maybeHideMessage like the other nested messages.
        printer.f(2, "message", LogRedactor.redactString(1, message));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Narrowing cast: a nested message of another class under tag 1 throws
                // ClassCastException.
                config = (ChatConfig) reader.readMessage(registry);
                return true;
            case 2:
                message = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(SendRequest.class)) {
            throw new RuntimeException(SendRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (config != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? ChatConfig.class : null, config);
        }
        if (message != null) {
            // An empty string is still written; only null is left out.
            writer.writeString(2, message);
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
