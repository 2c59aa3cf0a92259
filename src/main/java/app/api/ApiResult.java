/*
 * A generic reply as message 3028: a success flag (tag 1), an error text (tag 2) and a data string
 * (tag 3). readField sets each field from its tag. write emits the header and then only the fields
 * that carry a value, and print passes each one through LogRedactor. No field is required, so an
 * all-default result writes only its header.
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

/** A generic reply: success or an error text, with optional data. */
public final class ApiResult implements Message {
    public static final int ID = 3028;

    /**
     * This is a primitive, so it starts as false and can never be null, unlike the two strings.
     */
    public boolean success;
    public String error;
    public String data;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ApiResult{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("success", 1, LogRedactor.redactValue(1, success));
        printer.f(2, "error", LogRedactor.redactString(1, error));
        printer.f(3, "data", LogRedactor.redactString(1, data));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                success = reader.readBoolean();
                return true;
            case 2:
                error = reader.readString();
                return true;
            case 3:
                data = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null messageClass other than ApiResult itself is rejected before anything is
        // written.
        if (messageClass != null && !messageClass.equals(ApiResult.class)) {
            throw new RuntimeException(ApiResult.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Only true is written. A reader that finds no tag 1 keeps the default false. For example,
        // success false with error "timeout" writes the header and tag 2 only, and reads back as
        // the same values.
        if (success) {
            writer.writeBoolean(1, success);
        }
        if (error != null) {
            writer.writeString(2, error);
        }
        // A null data string is skipped, just like a null error.
        if (data != null) {
            writer.writeString(3, data);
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
