/*
 * Describes one error with an optional ErrorCode and an optional text message under tags 1 and 2.
 * readField maps the received int through ErrorCode.of. write sends the constant's code and the
 * message only when each is set.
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

/** One error of a failed request. */
public final class ErrorItem implements Message {
    public static final int ID = 3058;

    /**
     * Stays null when no tag 1 came in or when the code received is not one of ErrorCode's
     * constants.
     */
    public ErrorCode errorCode;
    public String message;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ErrorItem{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("errorCode", 1, LogRedactor.redactValue(1, errorCode));
        printer.f(2, "message", LogRedactor.redactString(1, message));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // ErrorCode.of returns null for an unknown value. For example, 7 matches none of
                // 0, 1 or 2, so errorCode becomes null and the code is lost.
                errorCode = ErrorCode.of(reader.readInt());
                return true;
            case 2:
                message = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ErrorItem.class)) {
            throw new RuntimeException(ErrorItem.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null errorCode is left out. An item read with an unknown code is therefore written
        // back without tag 1.
        if (errorCode != null) {
            writer.writeInt(1, errorCode.code);
        }
        // The text is written as is. Only print passes it through LogRedactor.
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
        // Both fields are optional, so an empty item is still valid.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
