/*
 * Carries the driver's car as a nested VehicleEntry plus licence, full name and avatar bytes, all
 * of them optional. readField fills one tag per call and write emits the set fields in tag order 1
 * to 4. copy gives a second instance that can be edited field by field. print includes every
 * field, but it logs only a hash of the avatar.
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

/** The driver's profile and car, and the work profile's details: the licence, full name and photo. */
public final class DriverProfile implements Message {
    public static final int ID = 3075;

    /**
     * Tag 1 is a nested message. On read it is cast to VehicleEntry, so a different message type
     * under this tag throws ClassCastException.
     */
    public VehicleEntry car;
    // guess: tags 2-4, the work profile page's fields (AccountEditPresenter).
    public String license;
    public String fullName;
    public byte[] avatar;

    /** A copy to edit; the held profile stays as it was. */
    public DriverProfile copy() {
        // The copy is shallow: car and the avatar array are the same objects as here. Reassigning
        // a field on the copy leaves this profile untouched, but changing the shared car or the
        // array's bytes changes both.
        DriverProfile copy = new DriverProfile();
        copy.car = car;
        copy.license = license;
        copy.fullName = fullName;
        copy.avatar = avatar;
        return copy;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DriverProfile{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "car", LogRedactor.maybeHideMessage(car));
        printer.f(2, "license", LogRedactor.redactString(1, license));
        printer.f(3, "fullName", LogRedactor.redactString(1, fullName));
        // Only Arrays.hashCode of the bytes is logged, for example "#12345", so the photo itself
        // never reaches the log. Equal byte contents give equal text.
        printer.f(4, "avatar", avatar == null ? null : "#" + java.util.Arrays.hashCode(avatar));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                car = (VehicleEntry) reader.readMessage(registry);
                return true;
            case 2:
                license = reader.readString();
                return true;
            case 3:
                fullName = reader.readString();
                return true;
            case 4:
                avatar = reader.readBytes();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(DriverProfile.class)) {
            throw new RuntimeException(DriverProfile.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // With instantPropagation on, VehicleEntry.class is passed so the nested write checks that
        // car is exactly that class. With it off, null is passed and the check is skipped.
        if (car != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? VehicleEntry.class : null, car);
        }
        if (license != null) {
            writer.writeString(2, license);
        }
        if (fullName != null) {
            writer.writeString(3, fullName);
        }
        if (avatar != null) {
            writer.writeBytes(4, avatar);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Every field may be absent, so this never blocks a write.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
