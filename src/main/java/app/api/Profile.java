/*
 * Holds a required Destination id at tag 1 and an optional name string at tag 2 under message id
 * 128. readField fills each field by its tag. write throws if id is missing but skips a null name,
 * and hasRequiredFields checks only id. print marks the required field with an asterisk and passes
 * the name through LogRedactor.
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

/** A driver profile of the account. */
public final class Profile implements Message {
    public static final int ID = 128;

    public Destination id;
    public String name;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Profile{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The asterisk marks id as the field that write requires.
        printer.a(1, "id*", LogRedactor.maybeHideMessage(id));
        printer.f(2, "name", LogRedactor.redactString(1, name));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The registry must produce a Destination for tag 1, or the cast throws.
                id = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                name = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Profile.class)) {
            throw new RuntimeException(Profile.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null id throws MissingFieldException after the header is written. Calling
        // hasRequiredFields first avoids this.
        if (id == null) {
            throw new MissingFieldException("Profile", "id");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, id);
        // A null name is skipped, but an empty string is not null and is still written at tag 2.
        if (name != null) {
            writer.writeString(2, name);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Only id counts here, so a profile without a name still reports its required fields as
        // present.
        return id != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
