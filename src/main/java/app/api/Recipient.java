/*
 * Describes a credit recipient as message 3183 with a nested Destination id and two strings, name
 * and phoneNumber. Every field is optional on both sides: write emits only the non-null fields
 * after the header, readField sets whichever tags arrive, and hasRequiredFields is always true.
 * print passes id through a different redactor call than the strings, and the id's name carries no
 * star because write does not require it.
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

/**
 * The server's answer to a RecipientSearchRequest: the driver credit can be sent to (the account
 * a SendCreditRequest names as recipientId), with the name and phone the search page lists.
 */
public final class Recipient implements Message {
    // guess: a free id of the API set
    public static final int ID = 3183;

    /**
     * Decoded through the registry and cast to Destination; a nested message of any other type
     * fails the cast.
     */
    public Destination id;
    public String name;
    public String phoneNumber;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Recipient{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "id", LogRedactor.digestMessage(id, 1));
        printer.f(2, "name", LogRedactor.redactString(1, name));
        printer.f(3, "phoneNumber", LogRedactor.redactString(1, phoneNumber));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                id = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                name = reader.readString();
                return true;
            case 3:
                phoneNumber = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Recipient.class)) {
            throw new RuntimeException(Recipient.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Unlike RateKey and RecentJob, a missing id does not throw here; the tag is simply left
        // out.
        if (id != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, id);
        }
        if (name != null) {
            writer.writeString(2, name);
        }
        // A null name or phone omits its tag, and a reader that never sees the tag leaves the
        // field null.
        if (phoneNumber != null) {
            writer.writeString(3, phoneNumber);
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
