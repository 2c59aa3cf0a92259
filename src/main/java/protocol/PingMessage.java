/*
 * A one-field message, registered under id 61, that carries a long time. readField decodes tag 1
 * and write encodes it. hasRequiredFields makes MessageReader reject a ping that arrived without
 * its time.
 */
package protocol;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;

/**
 * Keeps an idle connection alive; time is when it was sent (ms since epoch).
 */
public final class PingMessage implements Message {
    public static final int ID = 61;

    public Long time;

    public PingMessage() {
    }

    public PingMessage(long time) {
        this.time = time;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PingMessage{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("time*", 1, LogRedactor.redactValue(1, time));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // readLong first checks that the key's wire type is varint and then zigzag-decodes
                // the value, so a tag 1 with another wire type fails with an IOException.
                time = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // When messageClass is given it must be exactly this class; any other class, subclass or
        // not, fails.
        if (messageClass != null && !messageClass.equals(PingMessage.class)) {
            throw new RuntimeException(PingMessage.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The header has already been written when this check runs, so a missing time leaves a
        // header with no fields in the writer.
        if (time == null) {
            throw new MissingFieldException("PingMessage", "time");
        }
        writer.writeLong(1, time.longValue());
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return time != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
