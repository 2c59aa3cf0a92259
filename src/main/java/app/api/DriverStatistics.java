/*
 * Holds one period's driving statistics: duration, trip count, distance and two optional Money
 * amounts. write always emits the three number fields, even when they are zero, and emits earnings
 * and tips only when they are set. readField fills one tag per call, reading tags 4 and 5 as
 * nested messages cast to Money.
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

/** The driver's statistics of a period: time online (ms), trips, distance (m), earnings and tips. */
public final class DriverStatistics implements Message {
    public static final int ID = 3152;

    /**
     * Primitive, so it cannot be absent. An instance that never received tag 1 reports 0.
     */
    public long duration;
    public long trips;
    /**
     * A double, so fractional values survive the wire. tag 3 is written and read as a double on
     * both sides.
     */
    public double distance;
    public Money earnings;
    public Money tips;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DriverStatistics{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("duration", 1, LogRedactor.redactValue(1, duration));
        printer.d("trips", 2, LogRedactor.redactValue(1, trips));
        printer.d("distance", 3, LogRedactor.redactValue(1, distance));
        // Money is nested, so its own print decides its text after LogRedactor.maybeHideMessage
        // has been applied.
        printer.a(4, "earnings", LogRedactor.maybeHideMessage(earnings));
        printer.a(5, "tips", LogRedactor.maybeHideMessage(tips));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                duration = reader.readLong();
                return true;
            case 2:
                trips = reader.readLong();
                return true;
            case 3:
                distance = reader.readDouble();
                return true;
            case 4:
                // A nested message of another type under tag 4 or 5 fails this cast with
                // ClassCastException.
                earnings = (Money) reader.readMessage(registry);
                return true;
            case 5:
                tips = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(DriverStatistics.class)) {
            throw new RuntimeException(DriverStatistics.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Unlike the optional fields, these three are written unconditionally. A fresh instance
        // therefore sends duration 0, trips 0 and distance 0.0 explicitly.
        writer.writeLong(1, duration);
        writer.writeLong(2, trips);
        writer.writeDouble(3, distance);
        if (earnings != null) {
            // A null earnings or tips is skipped. With instantPropagation on, Money.class is
            // passed so the nested write checks that class exactly.
            writer.writeMessage(4, instantPropagation, instantPropagation ? Money.class : null, earnings);
        }
        if (tips != null) {
            writer.writeMessage(5, instantPropagation, instantPropagation ? Money.class : null, tips);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Nothing is required: the numbers default to zero and the Money fields may be null.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
