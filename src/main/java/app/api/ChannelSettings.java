/*
 * Maps message 3031 to four fields and back. readField sets one field per tag from 1 to 4, write
 * emits the header and then each field that holds a value, and print renders the fields for logs.
 * A field left off the wire stays at its default, false or null, and write skips those same
 * defaults, so a field that was never set is never written.
 */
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

/**
 * The drive-me-home state (the wire's DrivingHomeState, which the drive-me-home page's presenter
 * reads under this name): whether it is on, the home addresses to pick from, and the rides taken
 * home today (newCount) out of the day's limit (oldCount).
 */
public class ChannelSettings implements Message {
    public static final int ID = 3031;

    /**
     * False is the default and is never written; only true goes out, as tag 1.
     */
    public boolean enabled;
    /** The channels, as the options the driver picks from. */
    public ArrayList<SettingsItem> items;
    /**
     * Null means the count was absent and write skips it, while zero is a real value and is
     * written.
     */
    public Integer newCount;
    public Integer oldCount;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ChannelSettings{");
        // With truncated options only the name and ".." are printed, and no field values.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("enabled", 1, LogRedactor.redactValue(1, enabled));
        printer.c("items", LogRedactor.maybeHideMessageList(items), 2);
        printer.d("newCount", 3, LogRedactor.redactValue(1, newCount));
        printer.d("oldCount", 4, LogRedactor.redactValue(1, oldCount));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                enabled = reader.readBoolean();
                return true;
            // Tag 2 repeats. The list is created on its first occurrence, so it stays null when
            // the message has no items, and each occurrence appends one item in wire order.
            case 2:
                if (items == null) {
                    items = new ArrayList<>();
                }
                items.add(new SettingsItem(reader.readString()));
                return true;
            case 3:
                newCount = reader.readInt();
                return true;
            case 4:
                oldCount = reader.readInt();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // isInstance accepts ChannelSettings and any type it extends or implements, such as
        // Message. An unrelated class throws before anything is written.
        if (messageClass != null && !messageClass.isInstance(this)) {
            throw new RuntimeException(getClass() + " does not extends " + messageClass);
        }
        writer.writeHeader(1, getId());
        if (enabled) {
            writer.writeBoolean(1, enabled);
        }
        // An empty list writes nothing, so it reads back as null.
        if (items != null) {
            for (SettingsItem item : items) {
                writer.writeString(2, item.value);
            }
        }
        if (newCount != null) {
            writer.writeInt(3, newCount);
        }
        if (oldCount != null) {
            writer.writeInt(4, oldCount);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    /**
     * No field is required, so a message with nothing set is still written, as the header alone.
     */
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
