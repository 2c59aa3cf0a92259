/*
 * Carries one integer offset and converts it to and from the message wire format under tag 1;
 * print renders it for logs, and toString uses the default print options.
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

/** Asks for the driver's notifications newer than the offset ones the app keeps (the notification centre's fetch); the answer is an Inbox. */
public final class InboxRequest implements Message {
    public static final int ID = 3160;

    /**
     * Stays 0 when tag 1 is absent from the wire.
     */
    public int offset;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("InboxRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("offset", 1, LogRedactor.redactValue(1, offset));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                offset = reader.readInt();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // Null skips the check; a class other than InboxRequest throws before the header is
        // written.
        if (messageClass != null && !messageClass.equals(InboxRequest.class)) {
            throw new RuntimeException(InboxRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Written unconditionally, 0 included, so a request built without setting offset still
        // sends tag 1 with the value 0.
        writer.writeInt(1, offset);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // No field is required, so this is always true, and write has no missing-field case.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
