/*
 * Holds an amount (tag 1, a long) and its currency (tag 2, a nested ApiCurrency message) as
 * message 3054. Both fields are required. hasRequiredFields reports whether both are set, and
 * write throws MissingFieldException for the first one that is missing. readField decodes each tag
 * on its own, so while reading, either field can stay null until its tag arrives.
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
import protocol.MissingFieldException;

/** An amount of the API in minor units. */
public final class ApiMoney implements Message {
    public static final int ID = 3054;

    public Long amount;
    public ApiCurrency currency;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ApiMoney{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The star in both labels marks the two fields that write insists on.
        printer.d("amount*", 1, LogRedactor.redactValue(1, amount));
        printer.a(2, "currency*", LogRedactor.maybeHideMessage(currency));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                amount = reader.readLong();
                return true;
            case 2:
                // The cast throws ClassCastException if the registry yields a message of another
                // type.
                currency = (ApiCurrency) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ApiMoney.class)) {
            throw new RuntimeException(ApiMoney.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The header is already written when this throws. For example, amount 150 with a null
        // currency writes the header and tag 1, then throws for currency.
        if (amount == null) {
            throw new MissingFieldException("ApiMoney", "amount");
        }
        writer.writeLong(1, amount);
        if (currency == null) {
            throw new MissingFieldException("ApiMoney", "currency");
        }
        // The nested write gets ApiCurrency.class as its expected type only when
        // instantPropagation is set, and null otherwise.
        writer.writeMessage(2, instantPropagation, instantPropagation ? ApiCurrency.class : null, currency);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Matches the two checks in write, so true here means write will not throw
        // MissingFieldException.
        return amount != null && currency != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
