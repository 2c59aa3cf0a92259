/*
 * Starts a payment as message 141. request is required at tag 1; account, amount and an opaque
 * byte body are optional at tags 2 to 4. The info field is set only by the constructors and is
 * never read, written or printed, so it does not survive an encode and decode.
 */
package app.api;

import api.PaymentMethodInfo;
import app.geocoding.MessageRegistry;
import app.model.Destination;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** Starts a payment of an amount for a request from an account; the body is the method's own message, encoded. */
public final class PaymentRequest implements Message {
    public static final int ID = 141;

    public Destination request;
    public Destination account;
    public ApiMoney amount;
    public byte[] body;
    /**
     * Not touched by readField, write or print.
     */
    public PaymentMethodInfo info;

    /**
     * Leaves every field null, for readField to fill.
     */
    public PaymentRequest() {
    }

    public PaymentRequest(Destination request, Destination account, PaymentMethodInfo info) {
        this.request = request;
        this.account = account;
        this.info = info;
    }

    /** A copy of base, to carry its own body. */
    public PaymentRequest(PaymentRequest base) {
        // Copies the references to request, account, info and amount; the nested objects are
        // shared, not duplicated, and body starts null.
        this(base.request, base.account, base.info);
        this.amount = base.amount;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PaymentRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "request*", LogRedactor.maybeHideMessage(request));
        printer.a(2, "account", LogRedactor.maybeHideMessage(account));
        printer.a(3, "amount", LogRedactor.maybeHideMessage(amount));
        // Only the length is printed, so a 16-byte body shows as "[16 bytes]", and a null body is
        // passed as null.
        printer.d("body", 4, body == null ? null : "[" + body.length + " bytes]");
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                request = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                account = (Destination) reader.readMessage(registry);
                return true;
            case 3:
                amount = (ApiMoney) reader.readMessage(registry);
                return true;
            case 4:
                // The whole tag-4 value replaces any earlier body.
                body = reader.readBytes();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(PaymentRequest.class)) {
            throw new RuntimeException(PaymentRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Checked after the header is written, so a missing request throws with the header already
        // in the writer.
        if (request == null) {
            throw new MissingFieldException("PaymentRequest", "request");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, request);
        if (account != null) {
            writer.writeMessage(2, instantPropagation, instantPropagation ? Destination.class : null, account);
        }
        if (amount != null) {
            writer.writeMessage(3, instantPropagation, instantPropagation ? ApiMoney.class : null, amount);
        }
        // Written unchanged; this class never looks inside the body.
        if (body != null) {
            writer.writeBytes(4, body);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Only request is required; account, amount, body and info may all be null.
        return request != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
