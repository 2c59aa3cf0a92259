/*
 * Encodes a chat message with its target chat, an optional peer and the text, and decodes it back
 * one tag at a time. write and hasRequiredFields agree on what is required: chatId and text must
 * be set, and peerId may be null. Tags 1, 2 and 3 hold chatId, peerId and text on both read and
 * write.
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
import protocol.MissingFieldException;

/** Sends a chat message. */
public final class MessageRequest implements Message {
    public static final int ID = 132;

    public Destination chatId;
    public Destination peerId;
    public String text;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("MessageRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The asterisk in a label marks a field that write requires, here chatId and text.
        printer.a(1, "chatId*", LogRedactor.maybeHideMessage(chatId));
        printer.a(2, "peerId", LogRedactor.maybeHideMessage(peerId));
        printer.f(3, "text*", LogRedactor.redactString(1, text));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                chatId = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                peerId = (Destination) reader.readMessage(registry);
                return true;
            case 3:
                text = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(MessageRequest.class)) {
            throw new RuntimeException(MessageRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The header is already written when this throws, so a writer given a message without
        // chatId is left holding a partial message.
        if (chatId == null) {
            throw new MissingFieldException("MessageRequest", "chatId");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, chatId);
        // An absent peer leaves tag 2 out entirely.
        if (peerId != null) {
            writer.writeMessage(2, instantPropagation, instantPropagation ? Destination.class : null, peerId);
        }
        // Checked after chatId and peerId are written, so a missing text also leaves a partial
        // message in the writer.
        if (text == null) {
            throw new MissingFieldException("MessageRequest", "text");
        }
        writer.writeString(3, text);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Checking this before write avoids the MissingFieldException; for example, chatId set and
        // text null gives false.
        return chatId != null && text != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
