/*
 * Holds one boolean preorder flag under message id 3030, read and written at tag 1. write sends
 * the flag only when it is true, so false travels as an absent field and reads back as the default
 * false on a fresh instance. print and toString show the flag after it passes through LogRedactor.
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

/** Whether the driver takes preorders. */
public final class PreorderSettings implements Message {
    public static final int ID = 3030;

    public boolean enabled;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PreorderSettings{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The primitive flag is boxed for the redactor and prints as either true or false, never
        // as absent.
        printer.d("enabled", 1, LogRedactor.redactValue(1, enabled));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // A second tag 1 in the stream overwrites the first value, so the last one read
                // wins.
                enabled = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(PreorderSettings.class)) {
            throw new RuntimeException(PreorderSettings.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Skipping false keeps the message to a bare header when preorders are off. A true flag
        // writes tag 1 as true.
        if (enabled) {
            writer.writeBoolean(1, enabled);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // A primitive boolean always holds a value, so nothing can be missing.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
