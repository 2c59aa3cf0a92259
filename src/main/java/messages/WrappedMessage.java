/*
 * Carries one inner message under tag 1, sent inside this outer message with id 2010. readField
 * fills the field from the reader, write refuses to send without it, and print passes it through
 * LogRedactor.maybeHideMessage. hasRequiredFields tells ahead of time whether write will throw
 * MissingFieldException.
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
 * A message sent inside another; the socket handles the inner message.
 */
public final class WrappedMessage implements Message {
    public static final int ID = 2010;

    /**
     * The inner message is required, so a null here makes write throw after the header is already
     * written.
     */
    public Message message;

    public WrappedMessage() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("WrappedMessage{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "message*", LogRedactor.maybeHideMessage(message));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                message = (Message) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null class skips the check; a class other than WrappedMessage throws RuntimeException
        // before the header is written.
        if (messageClass != null && !messageClass.equals(WrappedMessage.class)) {
            throw new RuntimeException(WrappedMessage.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (message == null) {
            throw new MissingFieldException("WrappedMessage", "message");
        }
        // When instantPropagation is true, the inner message is written with Message.class as its
        // expected class, otherwise with null. The flag itself is passed on unchanged.
        writer.writeMessage(1, instantPropagation, instantPropagation ? Message.class : null, message);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return message != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
