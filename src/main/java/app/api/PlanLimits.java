/*
 * Holds three plan limits under message id 3086: a long duration at tag 1, a nullable Integer trip
 * cap at tag 2 and a nullable Double commission at tag 3. readField assigns each value by its tag.
 * write sends each field only when it is set, and print passes each value through LogRedactor.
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

/** The limits of a plan: duration in ms, trip cap and commission percent. */
public final class PlanLimits implements Message {
    public static final int ID = 3086;

    public long duration;
    /**
     * A boxed Integer, so null means absent and a cap of 0 is a real value that still gets
     * written.
     */
    public Integer tripCap;
    public Double commission;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PlanLimits{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The primitive duration is boxed for the redactor, so a zero duration is printed as 0
        // rather than left out.
        printer.d("duration", 1, LogRedactor.redactValue(1, duration));
        printer.d("tripCap", 2, LogRedactor.redactValue(1, tripCap));
        printer.d("commission", 3, LogRedactor.redactValue(1, commission));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                duration = reader.readLong();
                return true;
            case 2:
                // The int read from the wire is autoboxed into the Integer field.
                tripCap = reader.readInt();
                return true;
            case 3:
                commission = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(PlanLimits.class)) {
            throw new RuntimeException(PlanLimits.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A duration of 0 is not written. Reading it back into a fresh instance gives 0 again, so
        // zero and absent cannot be told apart.
        if (duration != 0) {
            writer.writeLong(1, duration);
        }
        // Unlike duration, only null is skipped here: tripCap 0 writes tag 2 with value 0.
        if (tripCap != null) {
            writer.writeInt(2, tripCap);
        }
        if (commission != null) {
            // The Double is unboxed for writeDouble. It is reached only when commission is
            // non-null, so unboxing cannot throw here.
            writer.writeDouble(3, commission);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // All three fields are optional, so this never fails.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
