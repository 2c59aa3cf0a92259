/*
 * Models a credit transfer request as message 414, with a required recipient identifier, a
 * required Money amount and optional notes text. readField stores fields 2 to 4, write emits them
 * in that order after the header, and print builds the redacted log line that toString uses.
 * hasRequiredFields reports whether write can run without a MissingFieldException.
 */
package app.api;

import java.io.IOException;
import logging.LogRedactor;
import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import app.model.Destination;
import app.model.Money;
import printoptions.PrintOptions;
import protocol.MessageReader;

public final class SendCreditRequest implements protocol.Message {
    public Destination recipientId;

    public String notes;

    public Money amount;

    public SendCreditRequest() {
    }

    /**
     * recipientId is printed through digestMessage, amount through maybeHideMessage and notes
     * through redactString. The asterisks mark the two required fields.
     */
    @Override
    public final void print(printing.LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("SendCreditRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        com.google.android.gms.internal.measurement.k4_2 printer = new com.google.android.gms.internal.measurement.k4_2(logBuilder, options);
        printer.a(2, "recipientId*", LogRedactor.digestMessage(recipientId, 1));
        printer.a(3, "amount*", LogRedactor.maybeHideMessage(amount));
        printer.f(4, "notes", LogRedactor.redactString(1, notes));
        logBuilder.append("}");
    }

    @Override
    public final boolean readField(MessageReader reader, MessageRegistry registry, int eventType) throws IOException {
        // Field 1 is not handled and returns false like any unknown number.
        switch (eventType) {
            case 2:
                this.recipientId = (Destination) reader.readMessage(registry);
                return true;
            case 3:
                this.amount = (Money) reader.readMessage(registry);
                return true;
            case 4:
                this.notes = reader.readString();
                return true;
            default:
                return false;
        }
    }

    /**
     * Any messageClass other than null or this class throws RuntimeException without writing. A
     * missing amount is detected only after the header and recipientId have been written. notes is
     * left out when null, while an empty string is still written as a field.
     */
    @Override
    public final void write(MessageWriter outputWriter, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass == null || messageClass.equals(SendCreditRequest.class)) {
            outputWriter.writeHeader(1, 414);
            if (messageClass != null && messageClass.equals(SendCreditRequest.class)) {
                messageClass = null;
            }
            if (messageClass == null) {
                Destination destination;
                if (recipientId != null) {
                    destination = recipientId;
                } else {
                    throw new protocol.MissingFieldException(SendCreditRequest.class.getSimpleName(), "recipientId");
                }
                // Stays null unless instantPropagation is true, in which case the Money class
                // accompanies the amount.
                Class amountClass = null;
                Class fieldClass;
                if (instantPropagation) {
                    fieldClass = Destination.class;
                } else {
                    fieldClass = null;
                }
                outputWriter.writeMessage(2, instantPropagation, fieldClass, destination);
                Money amountValue;
                if (amount != null) {
                    amountValue = amount;
                } else {
                    throw new protocol.MissingFieldException(SendCreditRequest.class.getSimpleName(), "amount");
                }
                if (instantPropagation) {
                    amountClass = Money.class;
                }
                outputWriter.writeMessage(3, instantPropagation, amountClass, amountValue);
                if (notes != null) {
                    outputWriter.writeString(4, notes);
                    return;
                }
                return;
            }
            return;
        }
        throw new RuntimeException(String.valueOf(SendCreditRequest.class) + " does not extends " + String.valueOf(messageClass));
    }

    @Override
    public final int getId() {
        return 414;
    }

    /**
     * notes is optional and is not checked.
     */
    @Override
    public final boolean hasRequiredFields() {
        return this.recipientId != null && this.amount != null;
    }

    @Override
    public final String toString() {
        printing.LogBuilder logBuilder = new printing.LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
