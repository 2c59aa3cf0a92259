/*
 * Carries a driver suspension as protocol message 3088. Field 1 holds the reason as its numeric
 * code and field 2 holds the until time as a long. readField fills the fields one tag at a time,
 * write emits a header and then the fields that are set, and print renders them for logs. Until is
 * the only required field: hasRequiredFields checks it and write enforces it.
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

/** The driver is suspended until a time, for a reason. */
public final class Suspension implements Message {
    public static final int ID = 3088;

    /**
     * Null when unset or when a received code has no constant. For example, code 5 makes
     * SuspensionReason.of return null, and write then leaves out field 1.
     */
    public SuspensionReason reason;
    public Long until;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Suspension{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("reason", 1, LogRedactor.redactValue(1, reason));
        // The asterisk marks the one field that write requires.
        printer.d("until*", 2, LogRedactor.redactValue(1, until));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                reason = SuspensionReason.of(reader.readInt());
                return true;
            case 2:
                until = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Suspension.class)) {
            throw new RuntimeException(Suspension.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (reason != null) {
            writer.writeInt(1, reason.code);
        }
        // This check comes after the header and the reason are written, so the writer already
        // holds them when MissingFieldException is thrown.
        if (until == null) {
            throw new MissingFieldException("Suspension", "until");
        }
        writer.writeLong(2, until);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return until != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
