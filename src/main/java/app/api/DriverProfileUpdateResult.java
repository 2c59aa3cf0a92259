/*
 * Carries one required result code under tag 1. readField turns the int into a CarUpdateResult
 * through CarUpdateResult.of, and write sends the constant's code back as an int.
 * hasRequiredFields and write both treat a null result as missing.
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

/** The server's answer to a DriverProfileUpdate: how the update ended. */
public final class DriverProfileUpdateResult implements Message {
    public static final int ID = 3260;

    public CarUpdateResult result;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DriverProfileUpdateResult{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("result", 1, LogRedactor.redactValue(1, result));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // If CarUpdateResult.of gives null for the int read, result stays null. This
                // message then fails hasRequiredFields and cannot be written back.
                result = CarUpdateResult.of(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(DriverProfileUpdateResult.class)) {
            throw new RuntimeException(DriverProfileUpdateResult.class + " does not extends " + messageClass);
        }
        // The header goes out before the required-field check, so a throw leaves a header with no
        // field after it.
        writer.writeHeader(1, ID);
        if (result == null) {
            throw new MissingFieldException("DriverProfileUpdateResult", "result");
        }
        // Writes the constant's numeric code, not its ordinal. Reading that code through
        // CarUpdateResult.of on the other side gives the same constant back.
        writer.writeInt(1, result.code);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // True only when result is set, the same case in which write does not throw.
        return result != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
