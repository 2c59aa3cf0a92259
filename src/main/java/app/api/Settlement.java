/*
 * Holds one optional reference string as field 1, read, written and printed like the other
 * messages. The class comment's open state corresponds to reference being null, which is what a
 * fresh instance has and what stays after readField when tag 1 never arrives.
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

/** How an order was settled; no reference yet means it is open. */
public final class Settlement implements Message {
    public static final int ID = 3051;

    public String reference;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Settlement{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The reference is printed only after passing through LogRedactor.redactString.
        printer.f(1, "reference", LogRedactor.redactString(1, reference));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // A repeated tag 1 overwrites the earlier reference; the last one read wins.
                reference = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Settlement.class)) {
            throw new RuntimeException(Settlement.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // An empty string is still written and read back as empty, not null; only null is left
        // out.
        if (reference != null) {
            writer.writeString(1, reference);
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
