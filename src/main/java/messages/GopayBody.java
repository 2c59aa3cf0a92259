/*
 * Carries the wallet token of a GoPay payment request, message 81, as its one field under tag 1.
 * readField fills the token from a reader, write sends it after a header, and print gives a log
 * form with the token passed through LogRedactor. write needs the token set, and hasRequiredFields
 * reports whether it is.
 */
package messages;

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

/**
 * The body of a GoPay payment request: the wallet token.
 */
public final class GopayBody implements Message {
    public static final int ID = 81;

    public String token;

    public GopayBody() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("GopayBody{");
        // Truncated options print just "GopayBody{..}" and never touch the token.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "token*", LogRedactor.redactString(1, token));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        // Only tag 1 is known; any other tag returns false, telling the caller this body took
        // nothing for it.
        switch (tag) {
            case 1:
                token = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // The class must match exactly: null passes, but Message.class throws, since equals does
        // not accept a supertype.
        if (messageClass != null && !messageClass.equals(GopayBody.class)) {
            throw new RuntimeException(GopayBody.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // This check runs after the header is written, so a null token throws with the header
        // already sent to the writer.
        if (token == null) {
            throw new MissingFieldException("GopayBody", "token");
        }
        writer.writeString(1, token);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return token != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
