/*
 * Serialises one past trip as message 3182 with five tags: a nested Destination id, the finish
 * time as a long, a status code, an optional nested Money fare and an int point count. readField
 * maps each tag back, turning the status int into an OrderStatus, and write emits the fields in
 * tag order after the header. Only id is required: write throws without it and hasRequiredFields
 * checks the same field.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.model.Money;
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
 * One of the driver's past trips (a row of RecentJobs): its order id, when it ended, its status,
 * its fare (none for a trip that was cancelled or not paid) and how many points its route had.
 */
public final class RecentJob implements Message {
    public static final int ID = 3182;

    public Destination id;
    /**
     * Always written, so a zero time is sent as tag 2 with value 0 rather than left out.
     */
    public long finishedAt;
    public OrderStatus status;
    public Money fare;
    public int points;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("RecentJob{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "id*", LogRedactor.maybeHideMessage(id));
        printer.d("finishedAt", 2, LogRedactor.redactValue(1, finishedAt));
        printer.d("status", 3, LogRedactor.redactValue(1, status));
        printer.a(4, "fare", LogRedactor.maybeHideMessage(fare));
        printer.d("points", 5, LogRedactor.redactValue(1, points));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                id = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                finishedAt = reader.readLong();
                return true;
            case 3:
                // The status is stored as whatever OrderStatus.of returns for the code on the
                // wire; write sends back status.code, so a status that is not null is written out
                // again as its code.
                status = OrderStatus.of(reader.readInt());
                return true;
            case 4:
                fare = (Money) reader.readMessage(registry);
                return true;
            case 5:
                points = reader.readInt();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(RecentJob.class)) {
            throw new RuntimeException(RecentJob.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The header is already written when this check throws for a missing id.
        if (id == null) {
            throw new MissingFieldException("RecentJob", "id");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, id);
        writer.writeLong(2, finishedAt);
        // A null status sends no tag 3, and a reader that sees no tag 3 leaves status null.
        if (status != null) {
            writer.writeInt(3, status.code);
        }
        // A trip with no fare omits tag 4 and reads back with fare null.
        if (fare != null) {
            writer.writeMessage(4, instantPropagation, instantPropagation ? Money.class : null, fare);
        }
        // Written even when zero, so tag 5 is always present in output from this method.
        writer.writeInt(5, points);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return id != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
