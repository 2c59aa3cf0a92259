/*
 * Message 3055 wraps one required string, code, at tag 1. readField stores whatever string tag 1
 * carries, with no format check. write throws MissingFieldException when code is null, and
 * hasRequiredFields reports the same condition. print stars the field like other required fields
 * and passes it through LogRedactor.redactString.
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
import protocol.MissingFieldException;

/** A currency of the API by ISO code. */
public final class ApiCurrency implements Message {
    public static final int ID = 3055;

    public String code;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ApiCurrency{");
        // Truncated options end the output right away as "ApiCurrency{..}", with no code shown.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "code*", LogRedactor.redactString(1, code));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Nothing is validated here: an empty string or any other text is kept as given,
                // and only a missing tag leaves code null.
                code = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A non-null messageClass must be exactly ApiCurrency; null skips the check.
        if (messageClass != null && !messageClass.equals(ApiCurrency.class)) {
            throw new RuntimeException(ApiCurrency.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // Only null is rejected, so an empty code is still written and read back as empty.
        if (code == null) {
            throw new MissingFieldException("ApiCurrency", "code");
        }
        writer.writeString(1, code);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // The same null test as write, so a message that passes here writes without throwing.
        return code != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
