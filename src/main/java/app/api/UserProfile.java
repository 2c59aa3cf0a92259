/*
 * Carries the driver's user id as message 3078, a single optional string at tag 1. readField
 * stores it, write emits it only when set, and print logs it through LogRedactor.redactString.
 * hasRequiredFields is always true because no field is required.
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

/** The driver as a user. */
public final class UserProfile implements Message {
    public static final int ID = 3078;

    public String userId;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("UserProfile{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The id goes through the redactor before it reaches the log.
        printer.f(1, "userId", LogRedactor.redactString(1, userId));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // When tag 1 is absent, userId stays null after reading.
                userId = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(UserProfile.class)) {
            throw new RuntimeException(UserProfile.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null id writes only the header; an empty string is not null and is still written.
        if (userId != null) {
            writer.writeString(1, userId);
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
