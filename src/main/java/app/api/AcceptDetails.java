/*
 * Message 3001: it holds two long estimates and an opaque offer string, and moves them between the
 * object, the wire and log text. readField fills one field per tag (1 arriveTime, 2 estimatedTime,
 * 3 offerData). write emits the same tags after a header and skips default values, so a round trip
 * turns a default back into the same default. print, which toString reuses with default options,
 * passes every value through LogRedactor first.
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

/** What the driver commits to when accepting an offer: arrival and trip estimates in ms, -1 when unknown. */
public final class AcceptDetails implements Message {
    public static final int ID = 3001;

    public long arriveTime;
    public long estimatedTime;
    public String offerData;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("AcceptDetails{");
        // A truncated print closes the brace itself and returns early, so the output is exactly
        // "AcceptDetails{..}" with no field shown.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("arriveTime", 1, LogRedactor.redactValue(1, arriveTime));
        printer.d("estimatedTime", 2, LogRedactor.redactValue(1, estimatedTime));
        printer.f(3, "offerData", LogRedactor.redactString(1, offerData));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        // Returning false hands an unknown tag back to the caller; nothing is read from the reader
        // for it here.
        switch (tag) {
            case 1:
                arriveTime = reader.readLong();
                return true;
            case 2:
                estimatedTime = reader.readLong();
                return true;
            case 3:
                offerData = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null messageClass must be exactly this class. Null skips the check, which is what
        // AcceptOfferRequest passes when instantPropagation is false.
        if (messageClass != null && !messageClass.equals(AcceptDetails.class)) {
            throw new RuntimeException(AcceptDetails.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Zero is not written, so a zero estimate reads back as the field default 0. A value of -1
        // is nonzero, so it is written and survives the round trip.
        if (arriveTime != 0) {
            writer.writeLong(1, arriveTime);
        }
        if (estimatedTime != 0) {
            writer.writeLong(2, estimatedTime);
        }
        // A null offerData writes nothing for tag 3, and reading then leaves the field null.
        if (offerData != null) {
            writer.writeString(3, offerData);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // No field is required, so a message with every field at its default passes.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
