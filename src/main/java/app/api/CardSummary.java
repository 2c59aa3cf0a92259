package app.api;

import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.MessageReader;

/**
 * Message 514 of the API set: the cards saved for the driver, the server's answer to CardParams
 * (guess: the answer of the cards list).
 */
public final class CardSummary extends EmptyMessage {
    public static final int ID = 514;

    public ArrayList<CardEntry> cards = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("CardSummary{cards=" + cards.size() + "}");
    }

    /** Tag 1 repeats: each occurrence appends one card, in wire order. */
    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        if (tag != 1) {
            return false;
        }
        cards.add((CardEntry) reader.readMessage(registry));
        return true;
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        super.write(writer, instantPropagation, messageClass);
        for (CardEntry card : cards) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? CardEntry.class : null, card);
        }
    }
}
