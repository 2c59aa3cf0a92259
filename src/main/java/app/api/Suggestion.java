/*
 * Models one address suggestion as four optional strings (place id, title, subtitle and text) and
 * a selected flag. readField assigns one field per tag, from 1 to 5. write emits only non-null
 * strings and only a true flag, so each absent field decodes to null or false. print passes each
 * string through LogRedactor.redactString before it reaches the log.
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

/** An address suggestion. */
public final class Suggestion implements Message {
    public static final int ID = 3082;

    public String placeId;
    public String title;
    public String subtitle;
    public String text;
    /**
     * False when tag 5 is absent, which is also the only value write leaves out.
     */
    public boolean selected;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Suggestion{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // Strings go through LogRedactor.redactString, while the boolean uses redactValue.
        printer.f(1, "placeId", LogRedactor.redactString(1, placeId));
        printer.f(2, "title", LogRedactor.redactString(1, title));
        printer.f(3, "subtitle", LogRedactor.redactString(1, subtitle));
        printer.f(4, "text", LogRedactor.redactString(1, text));
        printer.d("selected", 5, LogRedactor.redactValue(1, selected));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Each tag overwrites its field, so a repeated tag keeps the last string read.
                placeId = reader.readString();
                return true;
            case 2:
                title = reader.readString();
                return true;
            case 3:
                subtitle = reader.readString();
                return true;
            case 4:
                text = reader.readString();
                return true;
            case 5:
                selected = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Suggestion.class)) {
            throw new RuntimeException(Suggestion.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Null strings are omitted; an empty string is not null and is still written.
        if (placeId != null) {
            writer.writeString(1, placeId);
        }
        if (title != null) {
            writer.writeString(2, title);
        }
        if (subtitle != null) {
            writer.writeString(3, subtitle);
        }
        if (text != null) {
            writer.writeString(4, text);
        }
        // Only true is written, so false adds nothing to the output and still reads back as false.
        if (selected) {
            writer.writeBoolean(5, selected);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // All five fields may be absent, so the check always passes.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
