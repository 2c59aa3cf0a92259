/*
 * Holds a single optional Money amount as nested field 1, decoded by readField, encoded by write
 * and printed by print. Nothing is required: a null amount writes only the header, and reading
 * that back leaves amount null.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Money;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** A reward of a level. */
public final class Reward implements Message {
    public static final int ID = 3087;

    public Money amount;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Reward{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "amount", LogRedactor.maybeHideMessage(amount));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The cast narrows to Money, so a tag 1 carrying a nested message of another class
                // throws ClassCastException here.
                amount = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // Exact class match only; a null messageClass skips the check entirely.
        if (messageClass != null && !messageClass.equals(Reward.class)) {
            throw new RuntimeException(Reward.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (amount != null) {
            // When instantPropagation is set the expected class handed on is Money.class,
            // otherwise null.
            writer.writeMessage(1, instantPropagation, instantPropagation ? Money.class : null, amount);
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
