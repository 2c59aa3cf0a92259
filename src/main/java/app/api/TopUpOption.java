/*
 * Carries one way to top up the wallet as protocol message 3046: a TopUpMethod code in field 1 and
 * a title string in field 2. readField decodes them, write emits a header and then whichever
 * fields are set, and print renders both for logs.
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

/** A way to top up the wallet. */
public final class TopUpOption implements Message {
    public static final int ID = 3046;

    /**
     * Null when unset or when the received code has no TopUpMethod. For example, 9 gives null
     * because the codes run from 0 to 8, and write then omits field 1.
     */
    public TopUpMethod method;
    public String title;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TopUpOption{");
        // Truncated options end output after the class name, giving TopUpOption{..}.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("method", 1, LogRedactor.redactValue(1, method));
        // The title passes through LogRedactor.redactString before it reaches the printer.
        printer.f(2, "title", LogRedactor.redactString(1, title));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                method = TopUpMethod.of(reader.readInt());
                return true;
            case 2:
                title = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(TopUpOption.class)) {
            throw new RuntimeException(TopUpOption.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (method != null) {
            writer.writeInt(1, method.code);
        }
        if (title != null) {
            writer.writeString(2, title);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Both fields are optional, so this is always true.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
