/*
 * Holds one page of notifications and converts it to and from the message wire format. readField
 * appends each decoded notification, write emits the header followed by one tag 1 entry per
 * notification, and print renders the list for logs through LogRedactor.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.notification.Notification;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** The server's answer to an InboxRequest: the driver's notifications of the page, newest first. */
public final class Inbox implements Message {
    public static final int ID = 3161;

    /**
     * Starts empty rather than null, so an Inbox with no notifications writes only its header, and
     * reading appends to whatever the list already holds.
     */
    public ArrayList<Notification> notifications = new ArrayList<>();

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Inbox{");
        // Truncated options print "Inbox{..}" without the list.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.c("notifications", LogRedactor.maybeHideMessageList(notifications), 1);
        logBuilder.append("}");
    }

    /** Tag 1 repeats: each occurrence appends one notification, in wire order. */
    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                notifications.add((Notification) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // Null skips the check; a class other than Inbox throws before the header is written.
        if (messageClass != null && !messageClass.equals(Inbox.class)) {
            throw new RuntimeException(Inbox.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        for (Notification notification : notifications) {
            // With instantPropagation the nested write is given Notification.class as its class,
            // otherwise null.
            writer.writeMessage(1, instantPropagation, instantPropagation ? Notification.class : null, notification);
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
