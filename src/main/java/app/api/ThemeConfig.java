/*
 * Carries the app theme as protocol message 3114: a mode code in field 1 and two nested
 * ThemeColors messages, light in field 2 and dark in field 3. readField decodes the mode through
 * ThemeMode.of and reads each scheme as a nested message. write emits a header and then only the
 * fields that are set, and print renders them for logs.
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

/** The app theme: its mode and the light and dark schemes. */
public final class ThemeConfig implements Message {
    public static final int ID = 3114;

    /**
     * Null when unset or when the received code matches no ThemeMode, such as code 3; write then
     * leaves the field out.
     */
    public ThemeMode mode;
    public ThemeColors light;
    public ThemeColors dark;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ThemeConfig{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("mode", 1, LogRedactor.redactValue(1, mode));
        printer.a(2, "light", LogRedactor.maybeHideMessage(light));
        printer.a(3, "dark", LogRedactor.maybeHideMessage(dark));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                mode = ThemeMode.of(reader.readInt());
                return true;
            case 2:
                // The cast throws ClassCastException if the nested message read here is not a
                // ThemeColors.
                light = (ThemeColors) reader.readMessage(registry);
                return true;
            case 3:
                dark = (ThemeColors) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ThemeConfig.class)) {
            throw new RuntimeException(ThemeConfig.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (mode != null) {
            writer.writeInt(1, mode.code);
        }
        if (light != null) {
            // The declared class ThemeColors is passed only when instantPropagation is true;
            // otherwise null goes in its place.
            writer.writeMessage(2, instantPropagation, instantPropagation ? ThemeColors.class : null, light);
        }
        if (dark != null) {
            writer.writeMessage(3, instantPropagation, instantPropagation ? ThemeColors.class : null, dark);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Neither the mode nor either scheme is required, so this is always true.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
