package app.api;

import app.geocoding.MessageRegistry;
import app.model.SettingsItem;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** The order channels the driver works in. */
public final class ChannelSettings implements Message {
    public static final int ID = 3031;

    public boolean enabled;
    /** The channels, as the options the driver picks from. */
    public ArrayList<SettingsItem> items;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ChannelSettings{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("enabled", 1, LogRedactor.redactValue(1, enabled));
        printer.c("items", LogRedactor.maybeHideMessageList(items), 2);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                enabled = reader.readBoolean();
                return true;
            case 2:
                if (items == null) {
                    items = new ArrayList<>();
                }
                items.add(new SettingsItem(reader.readString()));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ChannelSettings.class)) {
            throw new RuntimeException(ChannelSettings.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (enabled) {
            writer.writeBoolean(1, enabled);
        }
        if (items != null) {
            for (SettingsItem item : items) {
                writer.writeString(2, item.value);
            }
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
