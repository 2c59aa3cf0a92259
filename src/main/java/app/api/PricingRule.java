/*
 * Stores an optional Destination in a field called id under message id 3065, moved as a nested
 * message at tag 1. readField casts the registry's result for tag 1, and write sends the field
 * only when it is set. No field is required, so an empty instance writes just the header.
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

/** A rule that prices a trip. */
public final class PricingRule implements Message {
    public static final int ID = 3065;

    public Destination id;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PricingRule{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // Unlike the required fields in other types, this label has no asterisk, which matches
        // write's null check here.
        printer.a(1, "id", LogRedactor.maybeHideMessage(id));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // A non-Destination message at tag 1 fails this cast with a ClassCastException.
                id = (Destination) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // The class check rejects any non-null class that is not exactly this one, before anything
        // is written.
        if (messageClass != null && !messageClass.equals(PricingRule.class)) {
            throw new RuntimeException(PricingRule.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null id is skipped rather than rejected, so nothing at tag 1 is sent.
        if (id != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, id);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Always true, in line with write accepting a null id.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
