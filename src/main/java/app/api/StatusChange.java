/*
 * Carries the driver's request to move an order to a new status: the order as a nested Destination
 * message and the status as its integer code. Both fields are required. readField decodes them by
 * tag, and write emits the nested message before the code and throws if either is null. print
 * passes the nested message through LogRedactor.maybeHideMessage.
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

/** A status change the driver asks for with the slider. */
public final class StatusChange implements Message {
    public static final int ID = 3022;

    /**
     * Nested message, written at tag 1 and decoded through the registry.
     */
    public Destination order;
    public OrderStatus status;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("StatusChange{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "order*", LogRedactor.maybeHideMessage(order));
        printer.d("status*", 2, LogRedactor.redactValue(1, status));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The cast throws ClassCastException if the registry yields another message type
                // at tag 1.
                order = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                // Read as the status's integer code, the same code that write sends at tag 2.
                status = OrderStatus.of(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(StatusChange.class)) {
            throw new RuntimeException(StatusChange.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Order is checked and written before status, so a null status is only found after the
        // order is already on the wire.
        if (order == null) {
            throw new MissingFieldException("StatusChange", "order");
        }
        // With instantPropagation the nested write gets Destination.class to check against;
        // otherwise it gets null.
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, order);
        if (status == null) {
            throw new MissingFieldException("StatusChange", "status");
        }
        writer.writeInt(2, status.code);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return order != null && status != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
