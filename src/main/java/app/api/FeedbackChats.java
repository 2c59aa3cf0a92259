/*
 * Carries the list of ChatConfig entries the server returns for feedback, under id 3197, with each
 * entry a nested message in repeated tag 1. readField appends to the list as entries arrive. write
 * emits the header and then every entry in list order, and print renders the list through
 * LogRedactor. With no required fields, an empty list writes the header alone.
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

/** The server's answer to a FeedbackChatsRequest: the feedback topics, each the chat its messages go to. */
public final class FeedbackChats implements Message {
    // guess: the id after the request's
    public static final int ID = 3197;

    /**
     * Starts as an empty list rather than null, so readField can append and write can loop without
     * creating or checking it first.
     */
    public ArrayList<ChatConfig> chats = new ArrayList<>();

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("FeedbackChats{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.c("chats", LogRedactor.maybeHideMessageList(chats), 1);
        logBuilder.append("}");
    }

    /** Tag 1 repeats: each occurrence appends one chat, in wire order. */
    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // A tag 1 holding a message other than ChatConfig fails on this cast with
                // ClassCastException.
                chats.add((ChatConfig) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(FeedbackChats.class)) {
            throw new RuntimeException(FeedbackChats.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        for (ChatConfig chat : chats) {
            // Under instantPropagation each entry passes ChatConfig.class as its expected class;
            // otherwise it passes null.
            writer.writeMessage(1, instantPropagation, instantPropagation ? ChatConfig.class : null, chat);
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
