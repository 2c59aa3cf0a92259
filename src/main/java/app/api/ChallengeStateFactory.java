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
import protocol.MissingFieldException;

/**
 * The base of the add-card answers of the card providers: the page where the driver enters the
 * card. A provider's message (PayuAddCardInfo) adds its own fields from tag 21 on.
 */
public abstract class ChallengeStateFactory implements Message {
    public String url;

    /** Prints the base fields; the subclass prints its name and braces around them. */
    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        new k4_2(logBuilder, options).f(1, "url*", LogRedactor.redactString(1, url));
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        if (tag != 1) {
            return false;
        }
        url = reader.readString();
        return true;
    }

    /** Written as this base class: the message's header and only the base fields. */
    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ChallengeStateFactory.class)) {
            throw new RuntimeException(getClass() + " does not extends " + messageClass);
        }
        writer.writeHeader(1, getId());
        writeFields(writer, instantPropagation, messageClass);
    }

    /** Writes the base fields when messageClass is null or this class. */
    public void writeFields(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ChallengeStateFactory.class)) {
            throw new RuntimeException(getClass() + " does not extends " + messageClass);
        }
        if (url == null) {
            throw new MissingFieldException(getClass().getSimpleName(), "url");
        }
        writer.writeString(1, url);
    }

    @Override
    public boolean hasRequiredFields() {
        return url != null;
    }
}
