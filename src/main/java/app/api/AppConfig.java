/*
 * Carries the app's run mode as message 3032, encoded as the AppMode code under tag 1. readField
 * turns the received int into a constant through AppMode.of, and write sends the constant's code
 * when mode is set. print passes mode through LogRedactor, and toString uses default options.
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

/** The app configuration the server sends. */
public final class AppConfig implements Message {
    public static final int ID = 3032;

    public AppMode mode;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("AppConfig{");
        // With truncated options, only the class name and "..}" are printed.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("mode", 1, LogRedactor.redactValue(1, mode));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // AppMode.of maps 0 to NORMAL and 1 to DEMO. Any other code, such as 5, gives
                // null, and write then leaves out tag 1.
                mode = AppMode.of(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(AppConfig.class)) {
            // A non-null messageClass other than AppConfig itself is rejected before anything is
            // written.
            throw new RuntimeException(AppConfig.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (mode != null) {
            // The code field is sent rather than the ordinal, so reordering the AppMode constants
            // does not change the encoding.
            writer.writeInt(1, mode.code);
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
