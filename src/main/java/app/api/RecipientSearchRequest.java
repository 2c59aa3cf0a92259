/*
 * Sends a recipient lookup as message 3071 with two optional string tags, phoneNumber and
 * vehicleNumber. write emits whichever are non-null after the header, and readField sets whichever
 * arrive. Neither field is required, so a request with both null encodes to the header alone and
 * still passes hasRequiredFields.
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

/** Looks up a transfer recipient by phone or vehicle number. */
public final class RecipientSearchRequest implements Message {
    public static final int ID = 3071;

    /**
     * Tag 1; it may be set alone, together with vehicleNumber, or not at all, since nothing here
     * checks that either field is present.
     */
    public String phoneNumber;
    public String vehicleNumber;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("RecipientSearchRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // Both strings go through the redactor before they are logged, instead of being appended
        // raw.
        printer.f(1, "phoneNumber", LogRedactor.redactString(1, phoneNumber));
        printer.f(2, "vehicleNumber", LogRedactor.redactString(1, vehicleNumber));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                phoneNumber = reader.readString();
                return true;
            case 2:
                vehicleNumber = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(RecipientSearchRequest.class)) {
            throw new RuntimeException(RecipientSearchRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null value omits its tag, and a reader that never sees the tag leaves the field null,
        // so null reads back as null; an empty string is written and reads back as empty.
        if (phoneNumber != null) {
            writer.writeString(1, phoneNumber);
        }
        if (vehicleNumber != null) {
            writer.writeString(2, vehicleNumber);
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
