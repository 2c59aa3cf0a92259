/*
 * Carries protocol message 3047 with a single optional field, a nested TopUpOption in field 1.
 * readField reads it as a nested message, write emits the header and then the option only if it is
 * set, and print renders it for logs.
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

/** How the wallet can be topped up. */
public final class TopUpConfig implements Message {
    public static final int ID = 3047;

    public TopUpOption option;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TopUpConfig{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "option", LogRedactor.maybeHideMessage(option));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The cast throws ClassCastException if the nested message is not a TopUpOption. A
                // repeated tag 1 replaces the earlier option.
                option = (TopUpOption) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null class other than TopUpConfig is rejected before anything is written; null
        // skips the check.
        if (messageClass != null && !messageClass.equals(TopUpConfig.class)) {
            throw new RuntimeException(TopUpConfig.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (option != null) {
            // TopUpOption.class is passed as the declared class only when instantPropagation is
            // true.
            writer.writeMessage(1, instantPropagation, instantPropagation ? TopUpOption.class : null, option);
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
