/*
 * Holds a currency and a list of top-up methods under message id 3043, and moves them between
 * objects and the wire. readField fills one field per tag as values arrive. write emits the header
 * and then each set field under the same tags. Both the currency and each method travel as integer
 * codes: write sends the code field, and readField maps the integer back through the type's of
 * method.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Currency;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** How the driver can pay: currency and methods. */
public final class PaymentSettings implements Message {
    public static final int ID = 3043;

    public Currency currency;
    /**
     * Stays null until the first tag-2 value is read. Each repeated tag-2 value appends, so
     * reading codes A, B, A gives a three-element list that keeps the duplicate.
     */
    public ArrayList<TopUpMethod> methods;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PaymentSettings{");
        // With truncated options the whole output is PaymentSettings{..} and no field is printed.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("currency", 1, LogRedactor.redactValue(1, currency));
        printer.c("methods", LogRedactor.maybeHideMessageList(methods), 2);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                currency = Currency.of(reader.readInt());
                return true;
            case 2:
                // The list is created lazily, so a message with no tag-2 entries leaves it null
                // rather than empty.
                if (methods == null) {
                    methods = new ArrayList<>();
                }
                methods.add(TopUpMethod.of(reader.readInt()));
                return true;
            default:
                // Any tag other than 1 or 2 returns false and leaves the field values as they
                // were.
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null messageClass must be exactly this class, or the write fails before any bytes
        // are written.
        if (messageClass != null && !messageClass.equals(PaymentSettings.class)) {
            throw new RuntimeException(PaymentSettings.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (currency != null) {
            writer.writeInt(1, currency.code);
        }
        // A null list writes nothing, and so does an empty list. Either one reads back as null on
        // a fresh instance.
        if (methods != null) {
            for (TopUpMethod value : methods) {
                writer.writeInt(2, value.code);
            }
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
