package app.model;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.Objects;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/**
 * The id of something on the server (an order, a chat, a wallet, an account, a token...). Ids
 * are equal when their values are.
 */
public final class Destination implements Message, java.io.Serializable {
    public static final int ID = 62;

    public String value;

    /** The id that names nothing. */
    public static final Destination NONE = new Destination("");
    public static final Destination DEFAULT = NONE;
    public static final Destination EMPTY = NONE;

    public Destination() {
    }

    public Destination(String value) {
        this.value = value;
    }

    /** The id with this value; null for null. */
    public static Destination from(String value) {
        return value == null ? null : new Destination(value);
    }

    /** The id written in a link or a text; null when the text is blank. */
    public static Destination parse(String text) {
        return text == null || text.trim().isEmpty() ? null : new Destination(text.trim());
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Destination{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "value*", LogRedactor.redactString(1, value));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                value = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Destination.class)) {
            throw new RuntimeException(Destination.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (value == null) {
            throw new MissingFieldException("Destination", "value");
        }
        writer.writeString(1, value);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return value != null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Destination)) {
            return false;
        }
        Destination other = (Destination) o;
        return Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    /** Orders ids by their values; a missing value counts as empty. */
    public int compareWith(Destination other) {
        String mine = value != null ? value : "";
        String theirs = other != null && other.value != null ? other.value : "";
        return mine.compareTo(theirs);
    }

    /** The id itself, as it goes into links, keys and texts; print shows the message form. */
    @Override
    public String toString() {
        return value;
    }
}
