/*
 * Carries a wallet money transfer as protocol message 3050 with one optional field, a TransferType
 * code in field 1. readField decodes it through TransferType.of, write emits the header and then
 * the code if it is set, and print renders it for logs.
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

/** A money transfer of the wallet. */
public final class Transfer implements Message {
    public static final int ID = 3050;

    /**
     * Only its code travels on the wire. If TransferType.of yields null for a received code, write
     * later omits the field.
     */
    public TransferType transferType;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Transfer{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("transferType", 1, LogRedactor.redactValue(1, transferType));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                transferType = TransferType.of(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null class other than Transfer is rejected before anything is written; null skips
        // the check.
        if (messageClass != null && !messageClass.equals(Transfer.class)) {
            throw new RuntimeException(Transfer.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (transferType != null) {
            writer.writeInt(1, transferType.code);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // The one field is optional, so this is always true.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
