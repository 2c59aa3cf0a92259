/*
 * Carries a session key string as message 75. readField fills the value from tag 1, and write
 * sends the header and then the value, throwing MissingFieldException when it is null. print,
 * toString, equals and hashCode all work from that one field.
 */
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
 * The key of a signed-in session, sent with the requests that continue it.
 */
public final class SessionKey implements Message {
    public static final int ID = 75;

    public String value;

    public SessionKey() {
    }

    public SessionKey(String value) {
        this.value = value;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("SessionKey{");
        // When the options are truncated, only the type name is printed and the value is not
        // touched.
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
                // Any tag other than 1 returns false, and the value is left as it was.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null messageClass is accepted. Any class other than SessionKey throws before the
        // writer gets anything.
        if (messageClass != null && !messageClass.equals(SessionKey.class)) {
            throw new RuntimeException(SessionKey.class + " does not extends " + messageClass);
        }
        // The header goes out before the null check, so a null value throws after the header has
        // been written.
        writer.writeHeader(1, ID);
        if (value == null) {
            throw new MissingFieldException("SessionKey", "value");
        }
        writer.writeString(1, value);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // This is the same condition write checks, so true means write will not throw
        // MissingFieldException.
        return value != null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SessionKey)) {
            return false;
        }
        SessionKey other = (SessionKey) o;
        return Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
