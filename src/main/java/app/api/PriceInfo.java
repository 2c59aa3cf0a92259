/*
 * Pairs two optional Money values, a price at tag 1 and a fee at tag 2, under message id 3021.
 * Both are nested messages. readField casts each one, and write sends each only when it is
 * non-null. Because neither is required, an instance with both unset writes only the header and
 * still passes hasRequiredFields.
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

/** What an order costs the driver or customer. */
public final class PriceInfo implements Message {
    public static final int ID = 3021;

    public Money price;
    public Money fee;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PriceInfo{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // Both amounts go through the same redaction call before printing, once for each tag.
        printer.a(1, "price", LogRedactor.maybeHideMessage(price));
        printer.a(2, "fee", LogRedactor.maybeHideMessage(fee));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Tags 1 and 2 both expect a Money from the registry, and any other type fails the
                // cast. Which tag arrived decides whether the value lands in price or in fee.
                price = (Money) reader.readMessage(registry);
                return true;
            case 2:
                fee = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(PriceInfo.class)) {
            throw new RuntimeException(PriceInfo.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Each amount is checked on its own, so a fee can be sent without a price and the other
        // way round.
        if (price != null) {
            // Money.class is passed as the expected type only when instantPropagation is set, and
            // null otherwise.
            writer.writeMessage(1, instantPropagation, instantPropagation ? Money.class : null, price);
        }
        if (fee != null) {
            writer.writeMessage(2, instantPropagation, instantPropagation ? Money.class : null, fee);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Neither amount is required, so this is always true.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
