/*
 * Asks to change a notification's status and converts the request to and from the message wire
 * format: tag 1 holds the notification's Destination and tag 2 the status as its integer code.
 * Both fields are required; hasRequiredFields reports whether both are set, and write throws
 * MissingFieldException when either is null.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** Marks a notification read or archived. */
public final class NotificationStatusRequest implements Message {
    public static final int ID = 3074;

    public Destination destination;
    public NotificationStatus status;

    /**
     * Leaves both fields null; they must be set, directly or through readField, before write.
     */
    public NotificationStatusRequest() {
    }

    public NotificationStatusRequest(Destination destination, NotificationStatus status) {
        this.destination = destination;
        this.status = status;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("NotificationStatusRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "destination*", LogRedactor.maybeHideMessage(destination));
        // Both labels carry the asterisk that marks the fields write requires.
        printer.d("status*", 2, LogRedactor.redactValue(1, status));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                destination = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                // An unknown code maps to null: wire 2 gives ARCHIVE, wire 5 gives null, and such
                // a request then fails hasRequiredFields and write.
                status = NotificationStatus.of(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(NotificationStatusRequest.class)) {
            throw new RuntimeException(NotificationStatusRequest.class + " does not extends " + messageClass);
        }
        // The header comes before the checks, so a missing field leaves a partial message in the
        // writer.
        writer.writeHeader(1, ID);
        if (destination == null) {
            throw new MissingFieldException("NotificationStatusRequest", "destination");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, destination);
        if (status == null) {
            throw new MissingFieldException("NotificationStatusRequest", "status");
        }
        // The enum's own code is sent rather than the constant itself; READ goes out as 1.
        writer.writeInt(2, status.code);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return destination != null && status != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
