/*
 * Holds one step of a payment flow as a StepType code, decoded and encoded at tag 1. The type is
 * required: write throws MissingFieldException when it is null, and hasRequiredFields reports the
 * same condition.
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
import protocol.MissingFieldException;

/** A step of a payment flow. */
public final class Step implements Message {
    public static final int ID = 3083;

    public StepType type;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Step{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("type*", 1, LogRedactor.redactValue(1, type));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Maps the code through StepType.of. A 2 gives DONE, while a code outside 0 to 2
                // leaves type null, so the message then fails hasRequiredFields.
                type = StepType.of(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Step.class)) {
            throw new RuntimeException(Step.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Tested after the header is written, so a null type stops the write partway.
        if (type == null) {
            throw new MissingFieldException("Step", "type");
        }
        // Writes the declared code rather than the ordinal, so StepType constants can be reordered
        // without changing wire values.
        writer.writeInt(1, type.code);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return type != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
