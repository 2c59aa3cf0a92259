/*
 * Carries one integer kind describing a change to the orders the driver is subscribed to, stored
 * at tag 1. Zero is treated as the default: write leaves it out, and a message without the tag
 * reads back as 0.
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

/** A change of the orders the driver is subscribed to. */
public final class SubscriptionChange implements Message {
    public static final int ID = 3008;

    /**
     * A plain int with no enum mapping, so any value read is kept as is, and 0 also means absent.
     */
    public int kind;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("SubscriptionChange{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("kind", 1, LogRedactor.redactValue(1, kind));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Overwrites kind each time tag 1 appears, so the last value read wins.
                kind = reader.readInt();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(SubscriptionChange.class)) {
            throw new RuntimeException(SubscriptionChange.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Skipping 0 means a header-only message reads back as kind 0.
        if (kind != 0) {
            writer.writeInt(1, kind);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // No field can be missing, since kind falls back to 0.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
