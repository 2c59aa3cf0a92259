/*
 * Carries a colour scheme as protocol message 3113, with two repeated integer lists in fields 1
 * and 2 and two single integers in fields 3 and 4. readField appends one list element each time a
 * list tag occurs, and write emits each element as its own field after the header. print renders
 * the fields for logs. No field is required, so hasRequiredFields is always true.
 */
package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** A colour scheme: primary and secondary colours and the content colours on them. */
public final class ThemeColors implements Message {
    public static final int ID = 3113;

    /**
     * Null until the first tag 1 arrives; the list keeps the order in which elements were read.
     */
    public ArrayList<Integer> primary;
    public ArrayList<Integer> secondary;
    /**
     * Zero is not written, so a zero value and an absent field both read back as 0.
     */
    public int contentOnPrimary;
    public int contentOnSecondary;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ThemeColors{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.c("primary", LogRedactor.maybeHideMessageList(primary), 1);
        printer.c("secondary", LogRedactor.maybeHideMessageList(secondary), 2);
        printer.d("contentOnPrimary", 3, LogRedactor.redactValue(1, contentOnPrimary));
        printer.d("contentOnSecondary", 4, LogRedactor.redactValue(1, contentOnSecondary));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The list is created lazily, so a message with no tag 1 leaves primary null
                // rather than empty.
                if (primary == null) {
                    primary = new ArrayList<>();
                }
                primary.add(reader.readInt());
                return true;
            case 2:
                if (secondary == null) {
                    secondary = new ArrayList<>();
                }
                secondary.add(reader.readInt());
                return true;
            case 3:
                contentOnPrimary = reader.readInt();
                return true;
            case 4:
                contentOnSecondary = reader.readInt();
                return true;
            default:
                // Unknown tags return false, leaving them to the caller.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ThemeColors.class)) {
            throw new RuntimeException(ThemeColors.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Each element goes out as a separate field 1, in list order, and a null or empty list
        // writes nothing. For example, [3, 7] becomes two tag 1 fields, which readField appends
        // back as [3, 7].
        if (primary != null) {
            for (Integer value : primary) {
                writer.writeInt(1, value);
            }
        }
        if (secondary != null) {
            for (Integer value : secondary) {
                writer.writeInt(2, value);
            }
        }
        if (contentOnPrimary != 0) {
            writer.writeInt(3, contentOnPrimary);
        }
        if (contentOnSecondary != 0) {
            writer.writeInt(4, contentOnSecondary);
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
