/*
 * Wraps exactly one DriverProfile, the profile to store, under tag 1. The profile is required:
 * hasRequiredFields reports whether it is set, and write throws MissingFieldException when it is
 * null. readField reads the nested message and casts it to DriverProfile.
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
import protocol.MissingFieldException;

/** Updates the driver's profile. */
public final class DriverProfileUpdate implements Message {
    public static final int ID = 3077;

    public DriverProfile profile;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DriverProfileUpdate{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "profile*", LogRedactor.maybeHideMessage(profile));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Any message other than a DriverProfile under tag 1 fails the cast with
                // ClassCastException.
                profile = (DriverProfile) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(DriverProfileUpdate.class)) {
            throw new RuntimeException(DriverProfileUpdate.class + " does not extends " + messageClass);
        }
        // The header is written before the null check. When profile is null, the writer already
        // holds this header at the moment MissingFieldException is thrown.
        writer.writeHeader(1, ID);
        if (profile == null) {
            throw new MissingFieldException("DriverProfileUpdate", "profile");
        }
        // Passes DriverProfile.class only when instantPropagation is on, so the nested write's
        // exact-class check runs only then.
        writer.writeMessage(1, instantPropagation, instantPropagation ? DriverProfile.class : null, profile);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Agrees with write: false here means write would throw.
        return profile != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
