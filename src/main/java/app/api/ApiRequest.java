/*
 * Carries a tri-state flag (tag 1) and a settings value (tag 2) as message 3109. readField stores
 * tag 2's string in a new SettingsItem. write sends tag 2 only when mappings is a SettingsItem,
 * taking its value string. A null flag is not written, so a reader sees it as null again.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.EnumSwitchMappings;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** Asks for the drive-me-home state (no flag), or turns drive-me-home on (true, to the home address chosen) or off (false). */
public final class ApiRequest implements Message {
    public static final int ID = 3109;

    public Boolean flag;
    public EnumSwitchMappings mappings;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ApiRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // Only flag is printed; mappings does not appear in the printed form.
        printer.d("flag", 1, LogRedactor.redactValue(1, flag));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                flag = reader.readBoolean();
                return true;
            case 2:
                // Whatever mappings held before is replaced by a new SettingsItem built from the
                // string.
                mappings = new app.model.SettingsItem(reader.readString());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ApiRequest.class)) {
            throw new RuntimeException(ApiRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (flag != null) {
            writer.writeBoolean(1, flag);
        }
        // instanceof is false for null, so a null mappings writes nothing, and neither does any
        // other EnumSwitchMappings implementation.
        if (mappings instanceof app.model.SettingsItem) {
            writer.writeString(2, ((app.model.SettingsItem) mappings).value);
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
