/*
 * ContactsResponse is message 3118, with a single optional string, url, under tag 1. readField
 * takes only tag 1 and leaves other tags to the caller. write emits the header and adds the url
 * only when it is set. print passes the url through LogRedactor.redactString before it is shown.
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

/** The server's answer to a ContactsRequest: the address of the driver's Stripe set-up page. */
public final class ContactsResponse implements Message {
    // guess: the id after the request's
    public static final int ID = 3118;

    /**
     * May stay null, both after reading a message without tag 1 and when sending; write then emits
     * only the header.
     */
    public String url;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ContactsResponse{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "url", LogRedactor.redactString(1, url));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        if (tag == 1) {
            url = reader.readString();
            return true;
        }
        return false;
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null class other than this one throws before anything is written.
        if (messageClass != null && !messageClass.equals(ContactsResponse.class)) {
            throw new RuntimeException(ContactsResponse.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (url != null) {
            writer.writeString(1, url);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Nothing is required, so a message without its url still passes.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
