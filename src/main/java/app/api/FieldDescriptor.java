/*
 * Describes one server-defined form field under id 3115. It has a required type and key, optional
 * source, text and regex strings, repeated group sizes, a text transformation and three flags.
 * Enum fields travel as their integer codes, group sizes as one tag 6 int per element, and
 * booleans only when true. readField rebuilds the object one tag at a time. write throws
 * MissingFieldException when type or key is null, and hasRequiredFields checks the same two
 * fields, so it can be consulted before writing.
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
import protocol.MissingFieldException;

/** A form field as the server describes it. */
public final class FieldDescriptor implements Message {
    public static final int ID = 3115;

    public FieldType type;
    public String key;
    public String source;
    public String text;
    public String regex;
    public ArrayList<Integer> groupSizes;
    public TextTransform transformation;
    public boolean locked;
    public boolean multiline;
    public boolean readOnly;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("FieldDescriptor{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The stars after type and key mark the two fields that write insists on.
        printer.d("type*", 1, LogRedactor.redactValue(1, type));
        printer.f(2, "key*", LogRedactor.redactString(1, key));
        printer.f(3, "source", LogRedactor.redactString(1, source));
        printer.f(4, "text", LogRedactor.redactString(1, text));
        printer.f(5, "regex", LogRedactor.redactString(1, regex));
        printer.c("groupSizes", LogRedactor.maybeHideMessageList(groupSizes), 6);
        printer.d("transformation", 7, LogRedactor.redactValue(1, transformation));
        printer.d("locked", 8, LogRedactor.redactValue(1, locked));
        printer.d("multiline", 9, LogRedactor.redactValue(1, multiline));
        printer.d("readOnly", 10, LogRedactor.redactValue(1, readOnly));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // FieldType.of maps codes, not ordinals: 1 gives IMAGE, 0 gives TEXT, and any
                // other code gives null, which then fails hasRequiredFields.
                type = FieldType.of(reader.readInt());
                return true;
            case 2:
                key = reader.readString();
                return true;
            case 3:
                source = reader.readString();
                return true;
            case 4:
                text = reader.readString();
                return true;
            case 5:
                regex = reader.readString();
                return true;
            case 6:
                // The list is created at the first tag 6, so a descriptor with no group sizes
                // keeps it null.
                if (groupSizes == null) {
                    groupSizes = new ArrayList<>();
                }
                // Each tag 6 appends one int, so the wire order becomes the list order; three tags
                // carrying 3, 3 and 4 give the list [3, 3, 4].
                groupSizes.add(reader.readInt());
                return true;
            case 7:
                transformation = TextTransform.of(reader.readInt());
                return true;
            case 8:
                locked = reader.readBoolean();
                return true;
            case 9:
                multiline = reader.readBoolean();
                return true;
            case 10:
                readOnly = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(FieldDescriptor.class)) {
            throw new RuntimeException(FieldDescriptor.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Type is checked before key, so a descriptor missing both reports only type.
        if (type == null) {
            throw new MissingFieldException("FieldDescriptor", "type");
        }
        // The code is written, not the ordinal, so IMAGE goes out as 1 even though it is declared
        // first.
        writer.writeInt(1, type.code);
        if (key == null) {
            throw new MissingFieldException("FieldDescriptor", "key");
        }
        writer.writeString(2, key);
        if (source != null) {
            writer.writeString(3, source);
        }
        if (text != null) {
            writer.writeString(4, text);
        }
        if (regex != null) {
            writer.writeString(5, regex);
        }
        if (groupSizes != null) {
            // Null and empty lists both produce no tag 6, so an empty list reads back as null.
            for (Integer value : groupSizes) {
                writer.writeInt(6, value);
            }
        }
        if (transformation != null) {
            writer.writeInt(7, transformation.code);
        }
        // The three flags are written only when true; false and absent both read back as false.
        if (locked) {
            writer.writeBoolean(8, locked);
        }
        if (multiline) {
            writer.writeBoolean(9, multiline);
        }
        if (readOnly) {
            writer.writeBoolean(10, readOnly);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return type != null && key != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
