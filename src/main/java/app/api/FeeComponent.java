/*
 * Stores one part of a fee as a fixed whole amount and a percentage under id 3059, laid out like
 * FareAmount: tag 1 is a long and tag 2 is a double. Fee writes these as its repeated tag 2 and
 * reads them back through the registry. Both fields are optional.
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

/** A part of a fee: fixed minor units plus a percentage. */
public final class FeeComponent implements Message {
    public static final int ID = 3059;

    public long fixedAmount;
    public double percentage;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("FeeComponent{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("fixedAmount", 1, LogRedactor.redactValue(1, fixedAmount));
        printer.d("percentage", 2, LogRedactor.redactValue(1, percentage));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                fixedAmount = reader.readLong();
                return true;
            case 2:
                percentage = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(FeeComponent.class)) {
            throw new RuntimeException(FeeComponent.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A fixedAmount of 0 is not written and reads back as 0. A component of 0 and 2.5
        // therefore leaves the writer with the header and tag 2 only.
        if (fixedAmount != 0) {
            writer.writeLong(1, fixedAmount);
        }
        if (percentage != 0) {
            // -0.0 compares equal to 0, so it is skipped and comes back as 0.0.
            writer.writeDouble(2, percentage);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // With no required fields, any FeeComponent, even a fresh one, can be written.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
