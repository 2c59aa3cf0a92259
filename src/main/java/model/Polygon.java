/*
 * Carries a polygon as a protocol message with id 66, keeping its GeoPoint messages in points in
 * the order they arrive. readField appends each tag-1 message to that list, write emits the same
 * points under tag 1 after the header, and print renders them for logs; toString reuses print with
 * the default options. Reading and writing keep the order of the points, which matters because the
 * last point joins the first.
 */
package model;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/**
 * An area bounded by its points, in order; the last joins the first.
 */
public final class Polygon implements Message {
    public static final int ID = 66;

    public ArrayList points;

    public Polygon() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Polygon{");
        // With truncated options only the opening name and "..}" are printed, and the points are
        // left out.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The list is passed through LogRedactor before printing, so the log may not show the raw
        // points.
        printer.c("points", LogRedactor.maybeHideMessageList(points), 1);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The list is made on the first point read, so a message without points leaves it
                // null, which write and print must accept.
                if (points == null) {
                    points = new ArrayList();
                }
                points.add((GeoPoint) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A caller expecting a different message class is refused before the header, so nothing is
        // written for it.
        if (messageClass != null && !messageClass.equals(Polygon.class)) {
            throw new RuntimeException(Polygon.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (points != null) {
            for (Object element : points) {
                writer.writeMessage(1, instantPropagation, instantPropagation ? GeoPoint.class : null, (GeoPoint) element);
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
