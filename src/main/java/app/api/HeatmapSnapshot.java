/*
 * Carries a timestamped list of points and converts it to and from the message wire format.
 * readField fills fields one tag at a time as the reader decodes them, write emits the header and
 * then each set field, and print renders the fields for logs through LogRedactor. Tag 1 holds
 * expiresAt and tag 2 repeats once per point.
 */
package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import model.GeoPoint;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** Demand around the driver, valid until expiresAt. */
public final class HeatmapSnapshot implements Message {
    public static final int ID = 3033;

    public long expiresAt;
    public ArrayList<GeoPoint> points;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("HeatmapSnapshot{");
        // With truncated options only "HeatmapSnapshot{..}" is written and no field is printed.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("expiresAt", 1, LogRedactor.redactValue(1, expiresAt));
        printer.c("points", LogRedactor.maybeHideMessageList(points), 2);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                expiresAt = reader.readLong();
                return true;
            case 2:
                // The list is created on the first tag 2 only, so a message with no points reads
                // back with points still null.
                if (points == null) {
                    points = new ArrayList<>();
                }
                points.add((GeoPoint) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null class skips the check; any class other than this one throws before anything is
        // written.
        if (messageClass != null && !messageClass.equals(HeatmapSnapshot.class)) {
            throw new RuntimeException(HeatmapSnapshot.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Zero is not written and a reader leaves the field at its default 0, so a zero value
        // still round-trips.
        if (expiresAt != 0) {
            writer.writeLong(1, expiresAt);
        }
        if (points != null) {
            for (GeoPoint value : points) {
                writer.writeMessage(2, instantPropagation, instantPropagation ? GeoPoint.class : null, value);
            }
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
