/*
 * Holds the driver's work settings. Two fields are nullable wrappers, which are written only when
 * set, and two are primitives, which are written only when they differ from their Java defaults.
 * readField sets one tag per call. copy gives an independent instance to change, and since all
 * four fields are values or immutable wrappers, nothing is shared.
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

/** The driver's work settings. */
public final class DriverSettings implements Message {
    public static final int ID = 3029;

    /**
     * Null means "not sent", which is different from a radius of 0. A null radius is left off the
     * wire, while 0 is written.
     */
    public Integer radius;
    /**
     * The value 0 is never written, so reading into a fresh instance gives 0 back. 0 sent and 0
     * omitted look the same after a round trip.
     */
    public long minBalance;
    public boolean balanceCheckDisabled;
    /**
     * Three states: null is not written, while both true and false are written under tag 4.
     */
    public Boolean requireChannels;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DriverSettings{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("radius", 1, LogRedactor.redactValue(1, radius));
        printer.d("minBalance", 2, LogRedactor.redactValue(1, minBalance));
        printer.d("balanceCheckDisabled", 3, LogRedactor.redactValue(1, balanceCheckDisabled));
        printer.d("requireChannels", 4, LogRedactor.redactValue(1, requireChannels));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Unboxed readInt is autoboxed into the Integer field, so a received value is
                // never null.
                radius = reader.readInt();
                return true;
            case 2:
                minBalance = reader.readLong();
                return true;
            case 3:
                balanceCheckDisabled = reader.readBoolean();
                return true;
            case 4:
                requireChannels = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(DriverSettings.class)) {
            throw new RuntimeException(DriverSettings.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (radius != null) {
            writer.writeInt(1, radius);
        }
        // Example: minBalance 0 and balanceCheckDisabled false write neither tag 2 nor tag 3. A
        // reader starting from defaults ends with the same 0 and false.
        if (minBalance != 0) {
            writer.writeLong(2, minBalance);
        }
        if (balanceCheckDisabled) {
            writer.writeBoolean(3, balanceCheckDisabled);
        }
        if (requireChannels != null) {
            writer.writeBoolean(4, requireChannels);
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

    /** A copy to change and send back; the server keeps the other fields. */
    public DriverSettings copy() {
        // Field-by-field copy. Primitives are copied by value and Integer or Boolean cannot be
        // changed in place, so edits to the copy never reach this instance.
        DriverSettings copy = new DriverSettings();
        copy.radius = radius;
        copy.minBalance = minBalance;
        copy.balanceCheckDisabled = balanceCheckDisabled;
        copy.requireChannels = requireChannels;
        return copy;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
