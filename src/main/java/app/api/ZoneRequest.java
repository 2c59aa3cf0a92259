/*
 * Asks for a zone's data from an offset as message 3025: a Destination zone at tag 1 and a long
 * offset at tag 2. Neither field is required. write leaves out a null zone and a zero offset, and
 * reading a message without them leaves null and 0, so a round trip keeps both. print logs the
 * zone through maybeHideMessage and the offset through redactValue.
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

/** Asks for the heatmap of a zone from an offset. */
public final class ZoneRequest implements Message {
    public static final int ID = 3025;

    public Destination zone;
    public long offset;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ZoneRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "zone", LogRedactor.maybeHideMessage(zone));
        printer.d("offset", 2, LogRedactor.redactValue(1, offset));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The zone is read through the registry and cast to Destination.
                zone = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                offset = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ZoneRequest.class)) {
            throw new RuntimeException(ZoneRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null zone writes no tag 1; the header alone still passes hasRequiredFields, which is
        // always true.
        if (zone != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, zone);
        }
        // Only 0 is skipped; a negative offset is nonzero and is still written.
        if (offset != 0) {
            writer.writeLong(2, offset);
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
