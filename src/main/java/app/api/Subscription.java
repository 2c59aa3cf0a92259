/*
 * Describes the driver's plan as two nested PlanLimits messages (current and next), a long date
 * and an optional extra-trip count. No field is required. write emits only fields that hold a
 * non-default value, and readField leaves any absent field at its default, so default values
 * survive the round trip by being left out.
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

/** The driver's plan: the current and next limits, the date they change and extra trips. */
public final class Subscription implements Message {
    public static final int ID = 3085;

    public PlanLimits current;
    public PlanLimits next;
    /**
     * A primitive, so zero stands for no date. write skips it, and a read without tag 3 leaves it
     * at 0.
     */
    public long date;
    /**
     * Boxed so that null (not sent) differs from 0, which is written like any other count.
     */
    public Integer extraTrips;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Subscription{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "current", LogRedactor.maybeHideMessage(current));
        printer.a(2, "next", LogRedactor.maybeHideMessage(next));
        printer.d("date", 3, LogRedactor.redactValue(1, date));
        printer.d("extraTrips", 4, LogRedactor.redactValue(1, extraTrips));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Tags 1 and 2 decode the same message type, so only the tag decides whether
                // limits are current or next.
                current = (PlanLimits) reader.readMessage(registry);
                return true;
            case 2:
                next = (PlanLimits) reader.readMessage(registry);
                return true;
            case 3:
                date = reader.readLong();
                return true;
            case 4:
                extraTrips = reader.readInt();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Subscription.class)) {
            throw new RuntimeException(Subscription.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (current != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? PlanLimits.class : null, current);
        }
        if (next != null) {
            writer.writeMessage(2, instantPropagation, instantPropagation ? PlanLimits.class : null, next);
        }
        // Zero is left out, so a date of 0 and a missing date decode the same way.
        if (date != 0) {
            writer.writeLong(3, date);
        }
        // Null is the only value skipped; an extraTrips of 0 is still written at tag 4.
        if (extraTrips != null) {
            writer.writeInt(4, extraTrips);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Every field has a defined absent state, so nothing is checked.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
