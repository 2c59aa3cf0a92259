package app.api;

import app.geocoding.MessageRegistry;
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

/**
 * An order the server offers the driver, pushed unasked: the proposal and what the offer page
 * shows of the order (the pickup and drop-off with their addresses, the fare, the trip's distance,
 * the time to the pickup) and when the offer ends.
 */
public final class OrderOffer implements Message {
    public static final int ID = 3262;

    public OrderProposal proposal;
    public StopPoint pickup;
    public StopPoint dropoff;
    /** The stops between the pickup and the drop-off, in order. */
    public ArrayList<StopPoint> stops;
    public String pickupAddress;
    public String dropoffAddress;
    /** The fare, in the currency's units; null when the order has none to show. */
    public Double fare;
    /** The trip's distance from pickup to drop-off, in meters. */
    public Long distance;
    /** How long the way to the pickup takes, as the server estimates it (seconds). */
    public Long arrivalTime;
    /** When the offer ends (millis, server time). */
    public Long expiresAt;
    /** When a pre-order is booked for (millis); null for an order to take now. */
    public Long scheduledAt;
    /** guess: whether the order has the in-app chat with its customer (Order.Info.chatEnabled). */
    public Boolean chatEnabled;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OrderOffer{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "proposal*", LogRedactor.maybeHideMessage(proposal));
        printer.a(2, "pickup*", LogRedactor.maybeHideMessage(pickup));
        printer.a(3, "dropoff", LogRedactor.maybeHideMessage(dropoff));
        printer.d("pickupAddress", 4, LogRedactor.redactValue(1, pickupAddress));
        printer.d("dropoffAddress", 5, LogRedactor.redactValue(1, dropoffAddress));
        printer.d("fare", 6, fare);
        printer.d("distance", 7, distance);
        printer.d("arrivalTime", 8, arrivalTime);
        printer.c("stops", LogRedactor.maybeHideMessageList(stops), 9);
        printer.d("expiresAt", 10, expiresAt);
        printer.d("scheduledAt", 11, scheduledAt);
        printer.d("chatEnabled", 12, chatEnabled);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                proposal = (OrderProposal) reader.readMessage(registry);
                return true;
            case 2:
                pickup = (StopPoint) reader.readMessage(registry);
                return true;
            case 3:
                dropoff = (StopPoint) reader.readMessage(registry);
                return true;
            case 4:
                pickupAddress = reader.readString();
                return true;
            case 5:
                dropoffAddress = reader.readString();
                return true;
            case 6:
                fare = reader.readDouble();
                return true;
            case 7:
                distance = reader.readLong();
                return true;
            case 8:
                arrivalTime = reader.readLong();
                return true;
            case 9:
                if (stops == null) {
                    stops = new ArrayList<>();
                }
                stops.add((StopPoint) reader.readMessage(registry));
                return true;
            case 10:
                expiresAt = reader.readLong();
                return true;
            case 11:
                scheduledAt = reader.readLong();
                return true;
            case 12:
                chatEnabled = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(OrderOffer.class)) {
            throw new RuntimeException(OrderOffer.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (proposal == null) {
            throw new MissingFieldException("OrderOffer", "proposal");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? OrderProposal.class : null, proposal);
        if (pickup == null) {
            throw new MissingFieldException("OrderOffer", "pickup");
        }
        writer.writeMessage(2, instantPropagation, instantPropagation ? StopPoint.class : null, pickup);
        if (dropoff != null) {
            writer.writeMessage(3, instantPropagation, instantPropagation ? StopPoint.class : null, dropoff);
        }
        if (pickupAddress != null) {
            writer.writeString(4, pickupAddress);
        }
        if (dropoffAddress != null) {
            writer.writeString(5, dropoffAddress);
        }
        if (fare != null) {
            writer.writeDouble(6, fare);
        }
        if (distance != null) {
            writer.writeLong(7, distance);
        }
        if (arrivalTime != null) {
            writer.writeLong(8, arrivalTime);
        }
        if (stops != null) {
            for (StopPoint value : stops) {
                writer.writeMessage(9, instantPropagation, instantPropagation ? StopPoint.class : null, value);
            }
        }
        if (expiresAt != null) {
            writer.writeLong(10, expiresAt);
        }
        if (scheduledAt != null) {
            writer.writeLong(11, scheduledAt);
        }
        if (chatEnabled != null) {
            writer.writeBoolean(12, chatEnabled);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return proposal != null && pickup != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
