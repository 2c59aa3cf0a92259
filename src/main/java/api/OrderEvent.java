/*
 * Maps a pushed chat message of ID 3141 to and from its wire form, reusing the five fields
 * inherited from PaymentSource under tags 1 to 5. readField sets one field per known tag, write
 * checks the target class and then emits the header and the fields in tag order, and print and
 * toString render the fields for logs. Tags 1 to 3 (account, name, primaryAmount) are required:
 * write throws MissingFieldException when one is null and hasRequiredFields reports false, while
 * tags 4 and 5 may be left out.
 */
package api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.payments.PaymentSource;
import app.wallet.Account;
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
 * An order's chat message as the server pushes it: its id (account), its text (name), the chat
 * (primaryAmount, the order's id), the other side (secondaryAmount) and its writer (amount).
 * OrderSubscriber turns each one into a chat message (ChargeSource) tagged with the current order
 * and hands it to the chat state.
 */
public final class OrderEvent extends PaymentSource implements Message {
    public static final int ID = 3141;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OrderEvent{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "account*", LogRedactor.maybeHideMessage(account));
        // The name is a string field, so it goes through redactString with 1 rather than
        // maybeHideMessage like the message fields.
        printer.f(2, "name*", LogRedactor.redactString(1, name));
        printer.a(3, "primaryAmount*", LogRedactor.maybeHideMessage(primaryAmount));
        printer.a(4, "secondaryAmount", LogRedactor.maybeHideMessage(secondaryAmount));
        printer.a(5, "amount", LogRedactor.maybeHideMessage(amount));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Each tag casts the nested message to the field's declared type, so a payload of
                // another class under that tag fails with ClassCastException.
                account = (Account) reader.readMessage(registry);
                return true;
            case 2:
                name = reader.readString();
                return true;
            case 3:
                primaryAmount = (Destination) reader.readMessage(registry);
                return true;
            case 4:
                secondaryAmount = (Destination) reader.readMessage(registry);
                return true;
            case 5:
                amount = (Destination) reader.readMessage(registry);
                return true;
            // Unknown tags return false and leave every field as it was.
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(OrderEvent.class)) {
            throw new RuntimeException(OrderEvent.class + " does not extends " + messageClass);
        }
        // The header goes out before the required checks, so a MissingFieldException can come
        // after the writer already holds part of the message.
        writer.writeHeader(1, ID);
        if (account == null) {
            throw new MissingFieldException("OrderEvent", "account");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Account.class : null, account);
        if (name == null) {
            throw new MissingFieldException("OrderEvent", "name");
        }
        writer.writeString(2, name);
        if (primaryAmount == null) {
            throw new MissingFieldException("OrderEvent", "primaryAmount");
        }
        writer.writeMessage(3, instantPropagation, instantPropagation ? Destination.class : null, primaryAmount);
        // Optional fields 4 and 5 are omitted when null, and readField only sets a field whose tag
        // arrives.
        if (secondaryAmount != null) {
            writer.writeMessage(4, instantPropagation, instantPropagation ? Destination.class : null, secondaryAmount);
        }
        if (amount != null) {
            writer.writeMessage(5, instantPropagation, instantPropagation ? Destination.class : null, amount);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Matches the three null checks in write, so true here means write will not throw
        // MissingFieldException.
        return account != null && name != null && primaryAmount != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
