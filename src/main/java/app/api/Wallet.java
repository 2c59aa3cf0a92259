/*
 * Describes the driver's wallet as message 3052: its Destination id at tag 1, the balance at tag 2
 * and two Money bounds at tags 3 and 4. Only id is required: write throws MissingFieldException
 * without it, and hasRequiredFields makes the same check. The three Money fields are written only
 * when set and stay null on read when absent. readField assigns each tag as it arrives, so a
 * repeated tag keeps the last value.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.model.Money;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** The driver's wallet. */
public final class Wallet implements Message {
    public static final int ID = 3052;

    public Destination id;
    public Money balance;
    /** The least and most one top-up may put in the wallet (null: no bound); guess: tags 3 and 4. */
    public Money minTopUp;
    public Money maxTopUp;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Wallet{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // Only id is starred, as the one field write requires.
        printer.a(1, "id*", LogRedactor.maybeHideMessage(id));
        printer.a(2, "balance", LogRedactor.maybeHideMessage(balance));
        printer.a(3, "minTopUp", LogRedactor.maybeHideMessage(minTopUp));
        printer.a(4, "maxTopUp", LogRedactor.maybeHideMessage(maxTopUp));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                id = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                balance = (Money) reader.readMessage(registry);
                return true;
            case 3:
                minTopUp = (Money) reader.readMessage(registry);
                return true;
            case 4:
                maxTopUp = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Wallet.class)) {
            throw new RuntimeException(Wallet.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Checked after the header, so a missing id throws with the header already written.
        if (id == null) {
            throw new MissingFieldException("Wallet", "id");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, id);
        // Each optional Money is written with Money.class as the expected class under
        // instantPropagation, and with no class check otherwise.
        if (balance != null) {
            writer.writeMessage(2, instantPropagation, instantPropagation ? Money.class : null, balance);
        }
        if (minTopUp != null) {
            writer.writeMessage(3, instantPropagation, instantPropagation ? Money.class : null, minTopUp);
        }
        if (maxTopUp != null) {
            writer.writeMessage(4, instantPropagation, instantPropagation ? Money.class : null, maxTopUp);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Example: a wallet with id set and all three amounts null passes, and write then emits
        // only tag 1.
        return id != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
