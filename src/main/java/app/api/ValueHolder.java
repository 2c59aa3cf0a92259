/*
 * Wraps one nested message of any type as message 3090 under tag 1. readField reads the nested
 * message through the registry, so its concrete type is whatever the registry decodes. write emits
 * the value only when set, and hasRequiredFields is always true because no field is required.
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

/** A reply carrying a value. */
public final class ValueHolder implements Message {
    public static final int ID = 3090;

    public Message value;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ValueHolder{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "value", LogRedactor.maybeHideMessage(value));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The cast to Message accepts any decoded message type.
                value = (Message) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ValueHolder.class)) {
            throw new RuntimeException(ValueHolder.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null value writes the header alone; reading that back leaves value null.
        if (value != null) {
            // Under instantPropagation the expected class passed is Message.class, the field's
            // declared type; otherwise null skips the nested class check.
            writer.writeMessage(1, instantPropagation, instantPropagation ? Message.class : null, value);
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
