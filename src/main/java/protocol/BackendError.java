/*
 * Serializes a server error as message id 71: a required int code at tag 1 and an optional string
 * message at tag 2. readField reads those two tags back, and print sends both through LogRedactor
 * before they reach a log. write throws MissingFieldException on a null code, and
 * hasRequiredFields checks the same condition so a caller can test before writing.
 */
package protocol;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;

/**
 * An error the server reports: its code and, for the logs, its message.
 */
public final class BackendError implements Message {
    public static final int ID = 71;

    public Integer code;
    public String message;

    public BackendError() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("BackendError{");
        // Once the depth has gone below zero, only "BackendError{..}" is printed, so a deeply
        // nested error adds just its name to the log.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("code*", 1, LogRedactor.redactValue(1, code));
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
                // An unknown tag returns false so the reader skips it, and unexpected fields do
                // not fail the read.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null messageClass means writing as this class; any other class throws, because there
        // is no parent message to hand the write to.
        if (messageClass != null && !messageClass.equals(BackendError.class)) {
            throw new RuntimeException(BackendError.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The header is already written when a missing code throws, so the writer is left holding
        // a partial message.
        if (code == null) {
            throw new MissingFieldException("BackendError", "code");
        }
        writer.writeInt(1, code.intValue());
        // A null message is left off the wire, and the receiving readField then leaves that field
        // null.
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
        return code != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
