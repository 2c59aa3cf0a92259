/*
 * Holds a fare adjustment as a whole amount and a percentage, and moves it to and from the message
 * wire under id 3062 with tags 1 and 2. readField fills one field per tag as the reader delivers
 * them. write emits the header and then each field that is not zero. print renders the same fields
 * through LogRedactor, and toString reuses print with default options. No field is required, so
 * hasRequiredFields always returns true.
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

/** A fare adjustment: minor units plus a percentage of the base. */
public final class FareAmount implements Message {
    public static final int ID = 3062;

    public long amount;
    public double percent;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("FareAmount{");
        // A truncated print stops at the type name, giving just FareAmount{..} with no field
        // values.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("amount", 1, LogRedactor.redactValue(1, amount));
        printer.d("percent", 2, LogRedactor.redactValue(1, percent));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                amount = reader.readLong();
                return true;
            case 2:
                percent = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null class skips this check; any class other than this one throws before anything is
        // written.
        if (messageClass != null && !messageClass.equals(FareAmount.class)) {
            throw new RuntimeException(FareAmount.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (amount != 0) {
            writer.writeLong(1, amount);
        }
        // Since -0.0 != 0 is false, a percent of -0.0 is skipped and reads back as 0.0, while NaN
        // compares unequal and is written.
        if (percent != 0) {
            writer.writeDouble(2, percent);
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
