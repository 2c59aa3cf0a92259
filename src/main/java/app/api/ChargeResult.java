/*
 * Carries message 3064: three nested messages and a string, each optional, read by tag and written
 * only when non-null. write accepts only a null messageClass or ChargeResult itself, and passes
 * instantPropagation on to each nested message it writes.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Money;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** A fare adjustment applied to an amount. */
public final class ChargeResult implements Message {
    public static final int ID = 3064;

    /**
     * Each field is null until its tag is read, and a repeated tag replaces the earlier value.
     */
    public RateKey key;
    public Money money;
    public FareAmount amount;
    public String source;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ChargeResult{");
        // Truncated options skip all four fields.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "key", LogRedactor.maybeHideMessage(key));
        printer.a(2, "money", LogRedactor.maybeHideMessage(money));
        printer.a(3, "amount", LogRedactor.maybeHideMessage(amount));
        printer.f(4, "source", LogRedactor.redactString(1, source));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        // Nested values are cast to the field's type, so a different message under tags 1 to 3
        // fails with ClassCastException.
        switch (tag) {
            case 1:
                key = (RateKey) reader.readMessage(registry);
                return true;
            case 2:
                money = (Money) reader.readMessage(registry);
                return true;
            case 3:
                amount = (FareAmount) reader.readMessage(registry);
                return true;
            case 4:
                source = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // The check uses equals, so even a type ChargeResult implements, such as Message, is
        // refused; only null or this exact class passes.
        if (messageClass != null && !messageClass.equals(ChargeResult.class)) {
            throw new RuntimeException(ChargeResult.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (key != null) {
            // With instantPropagation on, the nested message is written with its declared class as
            // messageClass, and otherwise with null; the flag itself is passed through unchanged.
            writer.writeMessage(1, instantPropagation, instantPropagation ? RateKey.class : null, key);
        }
        if (money != null) {
            writer.writeMessage(2, instantPropagation, instantPropagation ? Money.class : null, money);
        }
        if (amount != null) {
            writer.writeMessage(3, instantPropagation, instantPropagation ? FareAmount.class : null, amount);
        }
        if (source != null) {
            writer.writeString(4, source);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    /**
     * All fields are optional, so an empty ChargeResult writes just its header.
     */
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
