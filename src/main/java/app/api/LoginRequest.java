package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.MessageReader;
import protocol.MissingFieldException;

/**
 * Signs in by an identity, such as "phone" followed by the number: without a code it asks the
 * server to send one (the answer tells how it went, AuxiliaryResponse); with the code the driver
 * typed it checks it (the answer carries the access token).
 */
public final class LoginRequest extends AuxiliaryRequest {
    public static final int ID = 3119;

    public String identity;
    public String code;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("LoginRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "identity*", LogRedactor.redactString(1, identity));
        printer.f(2, "code", LogRedactor.redactString(1, code));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                identity = reader.readString();
                return true;
            case 2:
                code = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        super.write(writer, instantPropagation, messageClass);
        if (identity == null) {
            throw new MissingFieldException("LoginRequest", "identity");
        }
        writer.writeString(1, identity);
        if (code != null) {
            writer.writeString(2, code);
        }
    }

    @Override
    public boolean hasRequiredFields() {
        return identity != null;
    }

    @Override
    public int getId() {
        return ID;
    }
}
