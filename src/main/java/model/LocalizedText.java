/*
 * A server text and its language tag as a message with id 68: the text under tag 1 is required and
 * the language under tag 2 is optional. write throws MissingFieldException without a text and
 * leaves out the language when it is null. readField reads both as strings. There is no equals, so
 * instances compare by identity.
 */
package model;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/**
 * A text from the server in the language it was asked for (language is its tag, e.g. "ar").
 */
public final class LocalizedText implements Message {
    public static final int ID = 68;

    public String text;
    public String language;

    public LocalizedText() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("LocalizedText{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "text*", LogRedactor.redactString(1, text));
        // The starred label marks the required field; language is optional and prints without a
        // star.
        printer.f(2, "language", LogRedactor.redactString(1, language));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                text = reader.readString();
                return true;
            case 2:
                language = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(LocalizedText.class)) {
            throw new RuntimeException(LocalizedText.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // hasRequiredFields checks the same condition, so it tells ahead of time whether this
        // throws.
        if (text == null) {
            throw new MissingFieldException("LocalizedText", "text");
        }
        writer.writeString(1, text);
        // A null language sends no tag 2 at all, so a freshly created LocalizedText that reads the
        // result keeps language null.
        if (language != null) {
            writer.writeString(2, language);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return text != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
