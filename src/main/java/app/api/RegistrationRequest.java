/*
 * Registers an app installation as message 3034 with seven tags: app id, readable name, version
 * and time zone strings, a repeated scope string, a nested Destination installation id and a
 * silent flag. readField sets each field from its tag and appends one scope per tag 5. write emits
 * the header and then every set field in tag order, leaving out optional fields that are null and
 * the flag when it is false. Only appId is required, by both write and hasRequiredFields.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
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

/** Registers this installation of the app. */
public final class RegistrationRequest implements Message {
    public static final int ID = 3034;

    public String appId;
    public String readableName;
    public String appVersion;
    public String timeZone;
    /**
     * Declared as List but created as an ArrayList on the first tag 5; null until then.
     */
    public java.util.List<String> scopes;
    public Destination installationId;
    public boolean silent;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("RegistrationRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The star marks appId as the field that write requires.
        printer.f(1, "appId*", LogRedactor.redactString(1, appId));
        printer.f(2, "readableName", LogRedactor.redactString(1, readableName));
        printer.f(3, "appVersion", LogRedactor.redactString(1, appVersion));
        printer.f(4, "timeZone", LogRedactor.redactString(1, timeZone));
        printer.c("scopes", LogRedactor.maybeHideMessageList(scopes), 5);
        printer.a(6, "installationId", LogRedactor.maybeHideMessage(installationId));
        printer.d("silent", 7, LogRedactor.redactValue(1, silent));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                appId = reader.readString();
                return true;
            case 2:
                readableName = reader.readString();
                return true;
            case 3:
                appVersion = reader.readString();
                return true;
            case 4:
                timeZone = reader.readString();
                return true;
            case 5:
                // The list is created lazily and then appended to, so scopes "a" and "b" written
                // as two tag 5 entries read back as the same list in the same order. Decoding into
                // an instance whose list is already set adds to that list rather than replacing
                // it.
                if (scopes == null) {
                    scopes = new ArrayList<>();
                }
                scopes.add(reader.readString());
                return true;
            case 6:
                installationId = (Destination) reader.readMessage(registry);
                return true;
            case 7:
                silent = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(RegistrationRequest.class)) {
            throw new RuntimeException(RegistrationRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Thrown after the header is written, so the writer already holds the header when appId is
        // missing.
        if (appId == null) {
            throw new MissingFieldException("RegistrationRequest", "appId");
        }
        writer.writeString(1, appId);
        if (readableName != null) {
            writer.writeString(2, readableName);
        }
        if (appVersion != null) {
            writer.writeString(3, appVersion);
        }
        if (timeZone != null) {
            writer.writeString(4, timeZone);
        }
        if (scopes != null) {
            // One tag 5 entry per scope; an empty list and a null list both write none, and both
            // read back as null.
            for (String value : scopes) {
                writer.writeString(5, value);
            }
        }
        if (installationId != null) {
            writer.writeMessage(6, instantPropagation, instantPropagation ? Destination.class : null, installationId);
        }
        // A false flag is not written, and a reader that never sees tag 7 leaves silent at false,
        // so both values read back as they were written.
        if (silent) {
            writer.writeBoolean(7, silent);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Uses the same condition that write enforces, so a true result means write will not throw
        // for a missing appId.
        return appId != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
