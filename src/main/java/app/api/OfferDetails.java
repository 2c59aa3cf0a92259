/*
 * Holds the driver's answer state for an offer as one required enum field, carried on the wire by
 * its integer code. readField maps the code back through OfferState.of. write refuses to serialize
 * without a state, and hasRequiredFields reports the same condition so callers can check before
 * writing.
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
import protocol.MissingFieldException;

/** The driver's side of an offer. */
public final class OfferDetails implements Message {
    public static final int ID = 3006;

    public OfferState state;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OfferDetails{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("state*", 1, LogRedactor.redactValue(1, state));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // An unknown code, for example 7, makes OfferState.of return null. State then
                // stays null, hasRequiredFields turns false and a later write throws
                // MissingFieldException.
                state = OfferState.of(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(OfferDetails.class)) {
            throw new RuntimeException(OfferDetails.class + " does not extends " + messageClass);
        }
        // The header is written before the required check, so a missing state throws after the
        // header is already on the writer.
        writer.writeHeader(1, ID);
        if (state == null) {
            throw new MissingFieldException("OfferDetails", "state");
        }
        writer.writeInt(1, state.code);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return state != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
