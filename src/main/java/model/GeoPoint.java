/*
 * A map point in degrees as a message with id 64: latitude under tag 1 and longitude under tag 2,
 * both doubles and both required. readField and write move the two values between the message and
 * the wire, and equals and hashCode compare them by value. copy turns the point into an
 * OrderScreen stop. print and toString share one rendering path that passes both values through
 * LogRedactor.
 */
package model;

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
 * A point on the map, in degrees.
 */
public final class GeoPoint implements Message {
    public static final int ID = 64;

    public Double latitude;
    public Double longitude;

    public GeoPoint() {
    }

    /**
     * Either value may be null here, in which case write will throw and hasRequiredFields returns
     * false.
     */
    public GeoPoint(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("GeoPoint{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("latitude*", 1, LogRedactor.redactValue(1, latitude));
        printer.d("longitude*", 2, LogRedactor.redactValue(1, longitude));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                latitude = reader.readDouble();
                return true;
            case 2:
                longitude = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(GeoPoint.class)) {
            throw new RuntimeException(GeoPoint.class + " does not extends " + messageClass);
        }
        // The header is written before the null checks, and latitude is checked first, so a point
        // missing both values reports latitude.
        writer.writeHeader(1, ID);
        if (latitude == null) {
            throw new MissingFieldException("GeoPoint", "latitude");
        }
        writer.writeDouble(1, latitude.doubleValue());
        if (longitude == null) {
            throw new MissingFieldException("GeoPoint", "longitude");
        }
        writer.writeDouble(2, longitude.doubleValue());
    }

    /** A map stop of its own at this point (the route screen keeps the driver's position so). */
    public OrderScreen copy() {
        OrderScreen stop = new OrderScreen();
        // Only the two coordinates carry over. The Double objects are shared, which is harmless
        // because Double is immutable.
        stop.latitude = latitude;
        stop.longitude = longitude;
        return stop;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return latitude != null && longitude != null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GeoPoint)) {
            return false;
        }
        GeoPoint other = (GeoPoint) o;
        // Objects.equals on Double uses Double.equals, so NaN equals NaN while 0.0 and -0.0
        // differ. hashCode follows the same rule, so equal points hash alike.
        return Objects.equals(latitude, other.latitude) && Objects.equals(longitude, other.longitude);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
