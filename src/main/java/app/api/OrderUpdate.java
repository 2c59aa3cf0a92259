/*
 * Decodes and encodes an order update as message 3012 with seven tagged fields: a required
 * Destination at tag 1, two enum codes at tags 2 and 3, two money amounts, a repeated history at
 * tag 6 and an optional boolean at tag 7. readField maps each tag to its field. write emits the
 * fields in tag order and skips any null field except order, which it requires. print renders the
 * same tags.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import model.PaymentStatus;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/**
 * A new state of a payment order: its status, payment status, the amount (driver) and the part
 * taken off it (vehicle), its history, and whether the customer wants change for cash (giveChange).
 */
public final class OrderUpdate implements Message {
    public static final int ID = 3012;

    public Destination order;
    public OrderStatus status;
    public PaymentStatus paymentType;
    public ApiMoney driver;
    public ApiMoney vehicle;
    /**
     * Null means no tag-6 entry has been read or set; readField creates the list on the first
     * entry.
     */
    public ArrayList<OrderEvent> history;
    /** guess: the order's flag no message of the tree carries (Order.Ref.giveChange); null: unchanged. */
    public Boolean giveChange;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OrderUpdate{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "order*", LogRedactor.maybeHideMessage(order));
        printer.d("status", 2, LogRedactor.redactValue(1, status));
        printer.d("paymentType", 3, LogRedactor.redactValue(1, paymentType));
        printer.a(4, "driver", LogRedactor.maybeHideMessage(driver));
        printer.a(5, "vehicle", LogRedactor.maybeHideMessage(vehicle));
        printer.c("history", LogRedactor.maybeHideMessageList(history), 6);
        printer.d("giveChange", 7, LogRedactor.redactValue(1, giveChange));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                order = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                // OrderStatus.of returns null for a code it has no constant for, so code 29, for
                // example, leaves status null and a later write omits tag 2.
                status = OrderStatus.of(reader.readInt());
                return true;
            case 3:
                paymentType = PaymentStatus.of(reader.readInt());
                return true;
            case 4:
                driver = (ApiMoney) reader.readMessage(registry);
                return true;
            case 5:
                vehicle = (ApiMoney) reader.readMessage(registry);
                return true;
            case 6:
                // Tag 6 repeats, and each occurrence appends one event, so three entries in the
                // stream give a three-element list in stream order.
                if (history == null) {
                    history = new ArrayList<>();
                }
                history.add((OrderEvent) reader.readMessage(registry));
                return true;
            case 7:
                // Only a tag-7 occurrence sets this, so after reading, null means the stream
                // carried no tag 7.
                giveChange = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(OrderUpdate.class)) {
            throw new RuntimeException(OrderUpdate.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Order is checked only after the header is written, so a missing order throws with the
        // header already in the writer.
        if (order == null) {
            throw new MissingFieldException("OrderUpdate", "order");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, order);
        if (status != null) {
            // Written as the constant's numeric code; STARTED goes out as 20.
            writer.writeInt(2, status.code);
        }
        if (paymentType != null) {
            writer.writeInt(3, paymentType.code);
        }
        if (driver != null) {
            writer.writeMessage(4, instantPropagation, instantPropagation ? ApiMoney.class : null, driver);
        }
        if (vehicle != null) {
            writer.writeMessage(5, instantPropagation, instantPropagation ? ApiMoney.class : null, vehicle);
        }
        // One tag-6 entry per element, in list order; an empty list writes nothing and so reads
        // back as null.
        if (history != null) {
            for (OrderEvent value : history) {
                writer.writeMessage(6, instantPropagation, instantPropagation ? OrderEvent.class : null, value);
            }
        }
        if (giveChange != null) {
            writer.writeBoolean(7, giveChange);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Only order is required; every other field may be null.
        return order != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
