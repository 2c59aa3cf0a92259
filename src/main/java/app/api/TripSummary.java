/*
 * Lists the trips of one destination as message 923: the destination at tag 1 and each trip as a
 * repeated tag 2 holding a TripEvent. write requires the destination and emits one tag-2 field per
 * list entry, in list order. readField appends each tag-2 message to the list as it arrives. A
 * null list and an empty list both write nothing, so either one reads back as null.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** The trips of one order destination. */
public final class TripSummary implements Message {
    public static final int ID = 923;

    public Destination destination;
    public ArrayList<TripEvent> trips;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TripSummary{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "destination*", LogRedactor.maybeHideMessage(destination));
        // Only the destination is starred, matching what write requires.
        printer.c("trips", LogRedactor.maybeHideMessageList(trips), 2);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                destination = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                // The list is created on the first trip read, so a message with no trips leaves it
                // null.
                if (trips == null) {
                    trips = new ArrayList<>();
                }
                // Each occurrence of tag 2 adds one entry: three tag-2 fields give a list of
                // three, in wire order.
                trips.add((TripEvent) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(TripSummary.class)) {
            throw new RuntimeException(TripSummary.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Checked after the header, so a missing destination throws with the header already
        // written.
        if (destination == null) {
            throw new MissingFieldException("TripSummary", "destination");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, destination);
        // A null list is skipped; each entry is written with TripEvent.class as the expected class
        // under instantPropagation.
        if (trips != null) {
            for (TripEvent value : trips) {
                writer.writeMessage(2, instantPropagation, instantPropagation ? TripEvent.class : null, value);
            }
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Only the destination is required; trips may be null or empty.
        return destination != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
