/*
 * A round area as a message with id 65: a GeoPoint center nested under tag 1 and a radius in
 * meters under tag 2. write and hasRequiredFields both require the two fields. readField reads the
 * center as a nested message and the radius as a double. There is no equals, so two circles
 * compare by identity.
 */
package model;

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
 * A round area: its center and radius in meters.
 */
public final class Circle implements Message {
    public static final int ID = 65;

    public GeoPoint center;
    public Double radius;

    public Circle() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Circle{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "center*", LogRedactor.maybeHideMessage(center));
        printer.d("radius*", 2, LogRedactor.redactValue(1, radius));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The nested message is cast to GeoPoint, so a different message type under tag 1
                // throws ClassCastException.
                center = (GeoPoint) reader.readMessage(registry);
                return true;
            case 2:
                radius = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Circle.class)) {
            throw new RuntimeException(Circle.class + " does not extends " + messageClass);
        }
        // The center is checked before the radius, so when both are null the exception names
        // center.
        writer.writeHeader(1, ID);
        if (center == null) {
            throw new MissingFieldException("Circle", "center");
        }
        // With instantPropagation the center is written with GeoPoint.class as its expected class,
        // otherwise with null.
        writer.writeMessage(1, instantPropagation, instantPropagation ? GeoPoint.class : null, center);
        if (radius == null) {
            throw new MissingFieldException("Circle", "radius");
        }
        // A radius of 0 is written like any other value; only null is refused.
        writer.writeDouble(2, radius.doubleValue());
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return center != null && radius != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
