/*
 * Carries a server-reported error as message 3056: an optional integer code under tag 1 and text
 * under tag 2. readField sets each field from its tag, and write emits the header and then each
 * non-null field. print passes both fields through LogRedactor before rendering them. Both fields
 * are reference types, so an unset value stays null and is left out of the output.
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

/** An error the server reports. */
public final class ApiError implements Message {
    public static final int ID = 3056;

    public Integer code;
    public String message;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ApiError{");
        // With truncated options, only the class name and "..}" are printed and neither field is
        // read.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("code", 1, LogRedactor.redactValue(1, code));
        printer.f(2, "message", LogRedactor.redactString(1, message));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                code = reader.readInt();
                return true;
            case 2:
                message = reader.readString();
                return true;
            default:
                // Unknown tags return false and leave both fields unchanged.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null messageClass other than ApiError itself is rejected before anything is
        // written.
        if (messageClass != null && !messageClass.equals(ApiError.class)) {
            throw new RuntimeException(ApiError.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Null fields are skipped, so reading this output back leaves the same fields null.
        if (code != null) {
            writer.writeInt(1, code);
        }
        if (message != null) {
            writer.writeString(2, message);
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
