/*
 * Holds an amount in minor units and a currency, and carries them as message 63. readField fills
 * one field per tag (1 is the amount, 2 is the currency code). write checks the target class,
 * writes the header, then writes each field, throwing MissingFieldException for a null one.
 * toString uses print with default options, so it gives the same text as a log line.
 */
package app.model;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.Objects;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/**
 * An amount in minor units (cents) of a currency.
 */
public final class Money implements Message {
    public static final int ID = 63;

    public Long amount;
    public Currency currency;

    public Money() {
    }

    public Money(Long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Money{");
        // A truncated print closes the braces right after the type name and shows no field.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("amount*", 1, LogRedactor.redactValue(1, amount));
        printer.d("currency*", 2, LogRedactor.redactValue(1, currency));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                amount = reader.readLong();
                return true;
            case 2:
                // The currency arrives as its int code, the same code that write sends as
                // currency.code.
                currency = Currency.of(reader.readInt());
                return true;
            default:
                // Any other tag returns false and leaves both fields as they were.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null messageClass must be Money itself. Any other class makes write throw before
        // the writer gets anything.
        if (messageClass != null && !messageClass.equals(Money.class)) {
            throw new RuntimeException(Money.class + " does not extends " + messageClass);
        }
        // The header is written before the null checks, so a missing amount or currency throws
        // after the header has already gone to the writer.
        writer.writeHeader(1, ID);
        if (amount == null) {
            throw new MissingFieldException("Money", "amount");
        }
        writer.writeLong(1, amount.longValue());
        if (currency == null) {
            throw new MissingFieldException("Money", "currency");
        }
        writer.writeInt(2, currency.code);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // This makes the same two null checks as write, so true here means write will not throw
        // MissingFieldException.
        return amount != null && currency != null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Money)) {
            return false;
        }
        Money other = (Money) o;
        return Objects.equals(amount, other.amount) && Objects.equals(currency, other.currency);
    }

    @Override
    public int hashCode() {
        return Objects.hash(amount, currency);
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
