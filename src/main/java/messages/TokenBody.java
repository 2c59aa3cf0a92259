/*
 * Carries the card token key of a card payment request, message 82, as its one field under tag 1.
 * readField fills the key from a reader, write sends it after a header, and print gives a log form
 * with the key passed through LogRedactor. write needs the key set, and hasRequiredFields reports
 * whether it is.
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
 * The body of a card payment request: the key of the card token.
 */
public final class TokenBody implements Message {
    public static final int ID = 82;

    public String key;

    public TokenBody() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TokenBody{");
        // Truncated options print just "TokenBody{..}" and never touch the key.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "key*", LogRedactor.redactString(1, key));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        // Only tag 1 is known; any other tag returns false, telling the caller this body took
        // nothing for it.
        switch (tag) {
            case 1:
                key = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // The class must match exactly: null passes, but Message.class throws, since equals does
        // not accept a supertype.
        if (messageClass != null && !messageClass.equals(TokenBody.class)) {
            throw new RuntimeException(TokenBody.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // This check runs after the header is written, so a null key throws with the header
        // already sent to the writer.
        if (key == null) {
            throw new MissingFieldException("TokenBody", "key");
        }
        writer.writeString(1, key);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return key != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
