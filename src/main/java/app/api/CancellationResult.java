/*
 * Serializes a cancellation outcome with id 3018: a success flag, an optional withFee flag and an
 * optional Money fee under tags 1 to 3. Each field has its own absence rule: success is sent only
 * when true, withFee whenever it is non-null, and fee whenever it is set. Nothing is required, so
 * hasRequiredFields always returns true.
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

/** The answer to a cancellation: done, or refused with the fee it would cost. */
public final class CancellationResult implements Message {
    public static final int ID = 3018;

    public boolean success;
    /**
     * Boxed so that unset (null) differs from false: write sends tag 2 for both true and false,
     * and only null leaves it out.
     */
    public Boolean withFee;
    public Money fee;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("CancellationResult{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("success", 1, LogRedactor.redactValue(1, success));
        printer.d("withFee", 2, LogRedactor.redactValue(1, withFee));
        printer.a(3, "fee", LogRedactor.maybeHideMessage(fee));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // A missing tag 1 leaves success false, which matches write skipping false.
                success = reader.readBoolean();
                return true;
            case 2:
                // The read value is autoboxed, so once tag 2 has been read withFee is never null.
                withFee = reader.readBoolean();
                return true;
            case 3:
                fee = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(CancellationResult.class)) {
            throw new RuntimeException(CancellationResult.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Example: with success false and withFee false, only tag 2 carrying false follows the
        // header.
        if (success) {
            writer.writeBoolean(1, success);
        }
        if (withFee != null) {
            writer.writeBoolean(2, withFee);
        }
        if (fee != null) {
            writer.writeMessage(3, instantPropagation, instantPropagation ? Money.class : null, fee);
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
