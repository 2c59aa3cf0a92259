/*
 * Carries one notification-centre message over the app's tagged binary protocol, with fields
 * numbered 1 to 6. readField fills one field per tag as a reader walks the message, and write
 * emits the ID header followed by the same numbered fields. print renders a redacted log form,
 * which toString reuses with default options. destination is the one required field:
 * hasRequiredFields checks for it and write throws without it.
 */
package app.notification;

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

/**
 * A message in the driver's notification centre. destination is its id on the server, title and
 * text what it says, link the address its details screen opens, isRead whether the driver has
 * opened it, and timestamp when it was sent (ms); the centre lists the newest first. The server sends it in an Inbox.
 */
public final class Notification implements Message {
    public static final int ID = 3162;

    public Destination destination;
    public String title;
    public String text;
    public String link;
    public boolean isRead;
    public long timestamp;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Notification{");
        // Truncated output keeps only the type name.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // Every field passes through LogRedactor before it is printed.
        printer.a(1, "destination*", LogRedactor.maybeHideMessage(destination));
        printer.d("title", 2, LogRedactor.redactValue(1, title));
        printer.d("text", 3, LogRedactor.redactValue(1, text));
        printer.d("link", 4, LogRedactor.redactValue(1, link));
        printer.d("isRead", 5, LogRedactor.redactValue(1, isRead));
        printer.d("timestamp", 6, LogRedactor.redactValue(1, timestamp));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        // Each tag matches the number that write gives the field; false tells the caller the tag
        // is none of these.
        switch (tag) {
            case 1:
                destination = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                title = reader.readString();
                return true;
            case 3:
                text = reader.readString();
                return true;
            case 4:
                link = reader.readString();
                return true;
            case 5:
                isRead = reader.readBoolean();
                return true;
            case 6:
                timestamp = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null messageClass skips this check; any class other than Notification is rejected.
        if (messageClass != null && !messageClass.equals(Notification.class)) {
            throw new RuntimeException(Notification.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (destination == null) {
            throw new MissingFieldException("Notification", "destination");
        }
        // With instantPropagation the Destination class is passed along with the nested message;
        // otherwise null is passed.
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, destination);
        // Null strings are left out, so a reader keeps them null; isRead and timestamp are always
        // written, even as false and 0.
        if (title != null) {
            writer.writeString(2, title);
        }
        if (text != null) {
            writer.writeString(3, text);
        }
        if (link != null) {
            writer.writeString(4, link);
        }
        writer.writeBoolean(5, isRead);
        writer.writeLong(6, timestamp);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return destination != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
