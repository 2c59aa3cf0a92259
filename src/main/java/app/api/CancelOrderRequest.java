/*
 * Serializes a cancel request with id 3137: a required Destination order under tag 1 and four
 * primitive fields under tags 2 to 5. readField and write use the same tag numbers. write checks
 * order before emitting it, and hasRequiredFields tests that same condition, so callers can learn
 * in advance whether write will fail with MissingFieldException. The primitives have no absent
 * state and are always written, so a zero pointIndex or coordinate goes out as an explicit zero.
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

/**
 * The driver cancels the order on the way (the trip page's cancel button): the point the driver
 * was heading to, where the driver is and when. The answer is a CancellationResult.
 */
public final class CancelOrderRequest implements Message {
    public static final int ID = 3137;

    public Destination order;
    public int pointIndex;
    public double latitude;
    public double longitude;
    public long time;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("CancelOrderRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "order*", LogRedactor.maybeHideMessage(order));
        printer.d("pointIndex", 2, LogRedactor.redactValue(1, pointIndex));
        printer.d("latitude", 3, LogRedactor.redactValue(1, latitude));
        printer.d("longitude", 4, LogRedactor.redactValue(1, longitude));
        printer.d("time", 5, LogRedactor.redactValue(1, time));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The cast expects tag 1 to decode as a Destination; any other nested message type
                // throws ClassCastException here.
                order = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                pointIndex = reader.readInt();
                return true;
            case 3:
                latitude = reader.readDouble();
                return true;
            case 4:
                longitude = reader.readDouble();
                return true;
            case 5:
                time = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(CancelOrderRequest.class)) {
            throw new RuntimeException(CancelOrderRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The header has already been passed to the writer when this throws, so a missing order
        // fails partway through the message.
        if (order == null) {
            throw new MissingFieldException("CancelOrderRequest", "order");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, order);
        // Written unconditionally, unlike the optional fields elsewhere, so an unset field goes
        // out as zero and reads back as the same default.
        writer.writeInt(2, pointIndex);
        writer.writeDouble(3, latitude);
        writer.writeDouble(4, longitude);
        writer.writeLong(5, time);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // True only when order is set, which is the one condition under which write throws.
        return order != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
