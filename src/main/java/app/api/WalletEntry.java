/*
 * Holds one wallet entry as message 408: an id at tag 1, a time at tag 2, a Money amount at tag 3
 * and a comment string at tag 4. No field is required, so write skips a null id, amount or
 * comment. The time is always written, even when it is 0. readField assigns each tag as it
 * arrives.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.model.Money;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import com.google.android.gms.internal.measurement.k4_2;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** One entry of the driver's wallet (a transaction, as a TransactionList lists it). */
public final class WalletEntry implements Message {
    public static final int ID = 408;

    public Destination id;
    /** When it was made (milliseconds since the epoch). */
    public long time;
    /** Its amount: negative for money out of the wallet. */
    public Money amount;
    /** What the server says of it; null for nothing. */
    public String comment;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("WalletEntry{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The id is not starred because write does not require it here.
        printer.a(1, "id", LogRedactor.maybeHideMessage(id));
        printer.d("time", 2, LogRedactor.redactValue(1, time));
        printer.a(3, "amount", LogRedactor.maybeHideMessage(amount));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                id = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                time = reader.readLong();
                return true;
            case 3:
                amount = (Money) reader.readMessage(registry);
                return true;
            case 4:
                // Stays null when the message carries no tag 4.
                comment = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(WalletEntry.class)) {
            throw new RuntimeException(WalletEntry.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Unlike Wallet, a null id here is simply left out instead of throwing.
        if (id != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, id);
        }
        // Written unconditionally, so a zero time still appears as tag 2 on the wire.
        writer.writeLong(2, time);
        if (amount != null) {
            writer.writeMessage(3, instantPropagation, instantPropagation ? Money.class : null, amount);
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
        // Always true because write has no required field to throw on.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
