/*
 * Holds two optional strings, primary at tag 1 and secondary at tag 2, under message id 3076.
 * readField stores whichever string arrives for each tag, and write sends each one only when it is
 * non-null. print shows both after they pass through LogRedactor, and toString reuses print with
 * the default options.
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

/** Extra details of a profile. */
public final class ProfileDetails implements Message {
    public static final int ID = 3076;

    public String primary;
    public String secondary;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ProfileDetails{");
        // Truncated options print ProfileDetails{..} without either string.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "primary", LogRedactor.redactString(1, primary));
        printer.f(2, "secondary", LogRedactor.redactString(1, secondary));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // A repeated tag 1 replaces the earlier string, so the last value read wins. The
                // same holds for tag 2.
                primary = reader.readString();
                return true;
            case 2:
                secondary = reader.readString();
                return true;
            default:
                // Any tag other than 1 or 2 returns false and leaves both strings unchanged.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ProfileDetails.class)) {
            throw new RuntimeException(ProfileDetails.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Each string is checked on its own, so secondary can be sent while primary is null.
        if (primary != null) {
            writer.writeString(1, primary);
        }
        if (secondary != null) {
            writer.writeString(2, secondary);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Both strings are optional, so this is always true.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
