/*
 * Carries a region's area as a protocol message with id 67, keeping its Polygon messages in
 * polygons in the order they arrive. readField appends each tag-1 message, write emits every
 * polygon under tag 1 after the header, and print shows the list for logs, which toString also
 * uses. A region read with no polygons keeps polygons null, and writing it then emits only the
 * header.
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
 * The area of a region (a city or zone), made of one or more polygons.
 */
public final class Region implements Message {
    public static final int ID = 67;

    public ArrayList polygons;

    public Region() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Region{");
        // Under truncated options the polygons are skipped and only "Region{..}" is printed.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.c("polygons", LogRedactor.maybeHideMessageList(polygons), 1);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Created lazily on the first polygon, so the list stays null when no tag-1 field
                // is read.
                if (polygons == null) {
                    polygons = new ArrayList();
                }
                polygons.add((Polygon) reader.readMessage(registry));
                return true;
            default:
                // Tags other than 1 are left to the caller by returning false.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // Only a null class or Region itself is accepted; any other class throws before a byte is
        // written.
        if (messageClass != null && !messageClass.equals(Region.class)) {
            throw new RuntimeException(Region.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (polygons != null) {
            for (Object element : polygons) {
                // With instantPropagation set each element is written naming Polygon.class;
                // otherwise the class passed is null.
                writer.writeMessage(1, instantPropagation, instantPropagation ? Polygon.class : null, (Polygon) element);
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
