/*
 * Reports a payment check under id 3044: whether it completed, whether a fee is required, and that
 * fee as a Money message. readField fills one field for each of tags 1 to 3. write emits the
 * header followed by each set field, and print shows them for logs with the fee passed through
 * LogRedactor. Nothing is required, so any combination, including all defaults, can be written.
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

/** Whether a payment went through, or needs a fee first. */
public final class FeeCheckResult implements Message {
    public static final int ID = 3044;

    public boolean completed;
    public boolean feeRequired;
    public Money fee;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("FeeCheckResult{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("completed", 1, LogRedactor.redactValue(1, completed));
        printer.d("feeRequired", 2, LogRedactor.redactValue(1, feeRequired));
        printer.a(3, "fee", LogRedactor.maybeHideMessage(fee));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                completed = reader.readBoolean();
                return true;
            case 2:
                feeRequired = reader.readBoolean();
                return true;
            case 3:
                // Tag 3 must hold a Money message; any other type from the registry makes this
                // cast throw.
                fee = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(FeeCheckResult.class)) {
            throw new RuntimeException(FeeCheckResult.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Booleans go out only when true. For completed false, feeRequired true and a fee set, the
        // writer gets the header, tag 2 and tag 3, and the reader restores completed as false.
        if (completed) {
            writer.writeBoolean(1, completed);
        }
        if (feeRequired) {
            writer.writeBoolean(2, feeRequired);
        }
        if (fee != null) {
            // Under instantPropagation the nested fee is written with Money.class as its expected
            // class; otherwise it is written with null.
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
