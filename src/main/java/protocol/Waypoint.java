/*
 * A route point message with id 70 and six optional fields: tag 1 is the type code, tag 2 is a
 * nested location message, and tags 3 to 6 are strings. readField maps each tag to its field and
 * returns false for any other tag, so MessageReader skips it. write emits the header and then only
 * the fields that are set. Because hasRequiredFields is always true, a waypoint with no fields at
 * all still reads back.
 */
package protocol;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import model.GeoPoint;
import printing.LogBuilder;
import printoptions.PrintOptions;
import wo.WaypointType;

/**
 * A point of a route: what kind of point it is, where it is, the title shown for it, its
 * name and street address, and the id of the place it was picked from (null when none).
 */
public final class Waypoint implements Message {
    public static final int ID = 70;

    public WaypointType type;
    public GeoPoint location;
    public String title;
    public String name;
    public String address;
    public String place;

    public Waypoint() {
    }

    public Waypoint(WaypointType type) {
        this.type = type;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Waypoint{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("type", 1, LogRedactor.redactValue(1, type));
        printer.a(2, "location", LogRedactor.maybeHideMessage(location));
        printer.f(3, "title", LogRedactor.redactString(1, title));
        printer.f(4, "name", LogRedactor.redactString(1, name));
        printer.f(5, "address", LogRedactor.redactString(1, address));
        printer.f(6, "place", LogRedactor.redactString(1, place));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The code is read as a zigzag varint that must fit an int and is then mapped
                // through WaypointType.of; write sends type.code under the same tag.
                type = WaypointType.of(reader.readInt());
                return true;
            case 2:
                // readMessage reads the nested body with the same registry. An unknown nested id
                // gives null, which leaves location null, and a nested message of another class
                // fails the cast with ClassCastException.
                location = (GeoPoint) reader.readMessage(registry);
                return true;
            case 3:
                title = reader.readString();
                return true;
            case 4:
                name = reader.readString();
                return true;
            case 5:
                address = reader.readString();
                return true;
            case 6:
                place = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Waypoint.class)) {
            throw new RuntimeException(Waypoint.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Each field is written only when it is set, so null fields are absent on the wire and
        // stay null after reading.
        if (type != null) {
            writer.writeInt(1, type.code);
        }
        if (location != null) {
            // instantPropagation is passed on unchanged. GeoPoint.class is given as the expected
            // class only when it is true; otherwise the nested write gets null, the case in which
            // write here skips its own class check.
            writer.writeMessage(2, instantPropagation, instantPropagation ? GeoPoint.class : null, location);
        }
        if (title != null) {
            writer.writeString(3, title);
        }
        if (name != null) {
            writer.writeString(4, name);
        }
        if (address != null) {
            writer.writeString(5, address);
        }
        if (place != null) {
            writer.writeString(6, place);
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
