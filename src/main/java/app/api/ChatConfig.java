/*
 * Carries message 3072: two Destination messages and a title string. They are read by tags 1 to 3
 * and written in tag order, each only when non-null, and no field is required.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** Where a chat message goes; a feedback topic also has the title the topics list shows. */
public final class ChatConfig implements Message {
    public static final int ID = 3072;

    /**
     * chatId and peerId share the Destination type, so only the tag tells them apart on the wire:
     * tag 1 fills chatId and tag 2 fills peerId.
     */
    public Destination chatId;
    public Destination peerId;
    public String title;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ChatConfig{");
        // Truncated options print none of the three fields.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "chatId", LogRedactor.maybeHideMessage(chatId));
        printer.a(2, "peerId", LogRedactor.maybeHideMessage(peerId));
        printer.f(3, "title", LogRedactor.redactString(1, title));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Because of the cast, a message of another type under tag 1 or 2 throws
                // ClassCastException; a repeated tag keeps the last value.
                chatId = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                peerId = (Destination) reader.readMessage(registry);
                return true;
            case 3:
                title = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // Only null or exactly ChatConfig is allowed; any other class, a supertype included,
        // throws before the header is written.
        if (messageClass != null && !messageClass.equals(ChatConfig.class)) {
            throw new RuntimeException(ChatConfig.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (chatId != null) {
            // Both ids pass Destination.class only when instantPropagation is true.
            writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, chatId);
        }
        if (peerId != null) {
            writer.writeMessage(2, instantPropagation, instantPropagation ? Destination.class : null, peerId);
        }
        if (title != null) {
            writer.writeString(3, title);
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

    /**
     * Builds the same text print produces, using the default options.
     */
    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
