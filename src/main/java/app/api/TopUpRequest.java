/*
 * Carries a wallet top-up as protocol message 3045: a nested Destination in field 1, an amount as
 * a long in field 2, a Currency code in field 3 and a comment in field 4. readField fills each
 * field by tag, and write emits a header and then each field that is set, in tag order. print
 * renders all four fields for logs. Every field is optional, so hasRequiredFields is always true.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Currency;
import app.model.Destination;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** A wallet top-up. */
public final class TopUpRequest implements Message {
    public static final int ID = 3045;

    public Destination accountId;
    /**
     * A boxed Long, so an unset amount is null and left out by write, while an explicit 0 is still
     * sent.
     */
    public Long amount;
    public Currency currency;
    public String comment;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TopUpRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "accountId", LogRedactor.maybeHideMessage(accountId));
        printer.d("amount", 2, LogRedactor.redactValue(1, amount));
        printer.d("currency", 3, LogRedactor.redactValue(1, currency));
        printer.f(4, "comment", LogRedactor.redactString(1, comment));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                accountId = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                amount = reader.readLong();
                return true;
            case 3:
                // Only the numeric code travels: write sends currency.code and readField turns it
                // back through Currency.of.
                currency = Currency.of(reader.readInt());
                return true;
            case 4:
                comment = reader.readString();
                return true;
            default:
                // Unknown tags return false, leaving them to the caller.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(TopUpRequest.class)) {
            throw new RuntimeException(TopUpRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (accountId != null) {
            // Destination.class goes in as the declared class only when instantPropagation is
            // true.
            writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, accountId);
        }
        if (amount != null) {
            writer.writeLong(2, amount);
        }
        if (currency != null) {
            writer.writeInt(3, currency.code);
        }
        if (comment != null) {
            writer.writeString(4, comment);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
