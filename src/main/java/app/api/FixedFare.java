/*
 * Holds a fixed fare under id 3061: an optional whole amount in tag 1 and a disabled flag in tag
 * 2. readField sets each field from its tag, write emits the header and the fields that are set,
 * and print shows both through LogRedactor. Nothing is required.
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

/** A fixed fare that overrides quotes when enabled. */
public final class FixedFare implements Message {
    public static final int ID = 3061;

    /**
     * The amount is boxed so that null can mean no amount. Here 0 is a real amount, unlike in
     * FareAmount, where 0 is left out.
     */
    public Long amount;
    public boolean disabled;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("FixedFare{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("amount", 1, LogRedactor.redactValue(1, amount));
        printer.d("disabled", 2, LogRedactor.redactValue(1, disabled));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The long from the reader is boxed into amount, so reading tag 1 with 0 gives a
                // non-null 0.
                amount = reader.readLong();
                return true;
            case 2:
                disabled = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(FixedFare.class)) {
            throw new RuntimeException(FixedFare.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null amount is skipped, but 0 is written as tag 1. A FixedFare with amount 0 and
        // disabled false therefore writes the header and tag 1 only.
        if (amount != null) {
            writer.writeLong(1, amount);
        }
        if (disabled) {
            writer.writeBoolean(2, disabled);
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
