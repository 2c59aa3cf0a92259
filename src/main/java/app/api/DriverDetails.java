/*
 * Holds the driver's personal details in five optional fields and moves them to and from the wire
 * by tag number. readField stores one tag's value per call, write emits the header and then each
 * non-null field in tag order, and print builds the log text. Tags 1 to 5 mean name, email,
 * emergency phone, licence number and avatar, and readField and write must keep the same numbers.
 */
package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/**
 * The driver's personal details as the profile screen saves them (name, email, emergency phone,
 * driving licence number, photo). The app sends them to be kept; the server answers with the
 * details it keeps now. Every field is optional: a null one is not written.
 */
public final class DriverDetails implements Message {
    public static final int ID = 3120;

    public String name;
    public String email;
    public String emergencyPhone;
    public String licenseNumber;
    public byte[] avatar;

    /**
     * When options ask for truncation, only the class name and "..}" are appended. Otherwise tags
     * 1 to 4 are listed, each string run through LogRedactor first, and the avatar bytes are never
     * printed.
     */
    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DriverDetails{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "name", LogRedactor.redactString(1, name));
        printer.f(2, "email", LogRedactor.redactString(1, email));
        printer.f(3, "emergencyPhone", LogRedactor.redactString(1, emergencyPhone));
        printer.f(4, "licenseNumber", LogRedactor.redactString(1, licenseNumber));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        // Each call handles one tag, so a repeated tag overwrites the earlier value. An unknown
        // tag returns false and leaves every field unchanged.
        switch (tag) {
            case 1:
                name = reader.readString();
                return true;
            case 2:
                email = reader.readString();
                return true;
            case 3:
                emergencyPhone = reader.readString();
                return true;
            case 4:
                licenseNumber = reader.readString();
                return true;
            case 5:
                avatar = reader.readBytes();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null class skips this check. Any other class must be exactly DriverDetails, because
        // Class.equals accepts no subtype or supertype.
        if (messageClass != null && !messageClass.equals(DriverDetails.class)) {
            throw new RuntimeException(DriverDetails.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Null fields are left out, so reading the message into a fresh instance gives null for
        // them. An empty string is not null and is still written.
        if (name != null) {
            writer.writeString(1, name);
        }
        if (email != null) {
            writer.writeString(2, email);
        }
        if (emergencyPhone != null) {
            writer.writeString(3, emergencyPhone);
        }
        if (licenseNumber != null) {
            writer.writeString(4, licenseNumber);
        }
        if (avatar != null) {
            writer.writeBytes(5, avatar);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // No field is required, so any instance can be written, even one whose fields are all
        // null.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
