/*
 * DetailedStep is message 3084, with two optional fields: a StepType under tag 1 and a url string
 * under tag 2. The type goes over the wire as an int. It is read back through StepType.of and
 * written from its code field, so the two must map to each other for a step to survive a round
 * trip. Neither field is required, so hasRequiredFields is always true.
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

/** A payment flow step with its page. */
public final class DetailedStep implements Message {
    public static final int ID = 3084;

    public StepType type;
    public String url;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DetailedStep{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The type goes through redactValue and the url through redactString.
        printer.d("type", 1, LogRedactor.redactValue(1, type));
        printer.f(2, "url", LogRedactor.redactString(1, url));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The int read here is the same code that write sends from type.code.
                type = StepType.of(reader.readInt());
                return true;
            case 2:
                url = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(DetailedStep.class)) {
            throw new RuntimeException(DetailedStep.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null type is left out, so a reader keeps type null for this step.
        if (type != null) {
            writer.writeInt(1, type.code);
        }
        if (url != null) {
            writer.writeString(2, url);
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
