/*
 * Carries how an order was paid as message 3080: the order at tag 1, the payment type's code at
 * tag 2 and an optional amount at tag 3. write requires order and paymentType and throws
 * MissingFieldException when either is null. hasRequiredFields makes the same two checks without
 * throwing, so callers can test before writing. readField assigns each tag as it arrives, reading
 * nested messages through the registry and casting them to the field types.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.model.Money;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import model.PaymentType;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** Tells the server how the driver's order was paid: the order, how, and the amount the payment covers. */
public final class TripPaymentRequest implements Message {
    public static final int ID = 3080;

    public Destination order;
    public PaymentType paymentType;
    public Money amount;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TripPaymentRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The asterisk marks the two fields that write requires; amount has none.
        printer.a(1, "order*", LogRedactor.maybeHideMessage(order));
        printer.d("paymentType*", 2, LogRedactor.redactValue(1, paymentType));
        printer.a(3, "amount", LogRedactor.maybeHideMessage(amount));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                order = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                // The type travels as its integer code; PaymentType.of turns it back, and a null
                // result leaves this required field unset.
                paymentType = PaymentType.of(reader.readInt());
                return true;
            case 3:
                amount = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(TripPaymentRequest.class)) {
            throw new RuntimeException(TripPaymentRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Checked after the header is written, so a missing order throws with the header already
        // in the writer.
        if (order == null) {
            throw new MissingFieldException("TripPaymentRequest", "order");
        }
        // With instantPropagation the nested write is given Destination.class for its own class
        // check; without it, null skips that check.
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, order);
        if (paymentType == null) {
            throw new MissingFieldException("TripPaymentRequest", "paymentType");
        }
        writer.writeInt(2, paymentType.code);
        // The amount is optional and is left out when null, so it reads back as null.
        if (amount != null) {
            writer.writeMessage(3, instantPropagation, instantPropagation ? Money.class : null, amount);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Example: order set but paymentType null gives false, the same case in which write throws
        // before tag 2.
        return order != null && paymentType != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
