/*
 * Encodes the sign-in reply as message 3039 with five optional fields. Method and status travel as
 * enum ordinals, codeLength and resendDeadline as plain numbers, and accessToken as a nested
 * Destination message. readField decodes each tag on its own, and write first runs the base
 * class's write, then writes only the fields that hold a non-default value. The wire values
 * therefore depend on the declared order of VerificationMethod and CodeSendStatus.
 */
package app.api;

import app.auth.VerificationMethod;
import app.geocoding.MessageRegistry;
import app.model.Destination;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.MessageReader;

/**
 * The answer to AuxiliaryRequest (LoginRequest). To a request for a code: how the code is sent
 * (method), whether it is a new one (status), its length and when a new one may be asked for
 * (server time in milliseconds). To a checked code: the driver's access token.
 */
public final class AuxiliaryResponse extends EmptyMessage {
    public static final int ID = 3039;

    public VerificationMethod method;
    public CodeSendStatus status;
    public int codeLength;
    public long resendDeadline;
    public Destination accessToken;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("AuxiliaryResponse{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // String.valueOf prints a null method or status as "null" instead of failing.
        printer.f(1, "method", String.valueOf(method));
        printer.f(2, "status", String.valueOf(status));
        printer.f(3, "codeLength", String.valueOf(codeLength));
        printer.f(4, "resendDeadline", String.valueOf(resendDeadline));
        printer.a(5, "accessToken", LogRedactor.maybeHideMessage(accessToken));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The int is used as an index into values(): 0 picks the first VerificationMethod
                // constant, and a negative or too large value throws
                // ArrayIndexOutOfBoundsException.
                method = VerificationMethod.values()[reader.readInt()];
                return true;
            case 2:
                // Same ordinal decoding as method, so adding or reordering CodeSendStatus
                // constants changes what each number means.
                status = CodeSendStatus.values()[reader.readInt()];
                return true;
            case 3:
                codeLength = reader.readInt();
                return true;
            case 4:
                resendDeadline = reader.readLong();
                return true;
            case 5:
                accessToken = (Destination) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // The base class's write runs first, so whatever it writes comes before fields 1 to 5.
        super.write(writer, instantPropagation, messageClass);
        if (method != null) {
            // Writes the ordinal, the same index that readField uses into values().
            writer.writeInt(1, method.ordinal());
        }
        if (status != null) {
            writer.writeInt(2, status.ordinal());
        }
        // Zero counts as unset. A codeLength or resendDeadline of 0 is not written and reads back
        // as the default 0.
        if (codeLength != 0) {
            writer.writeInt(3, codeLength);
        }
        if (resendDeadline != 0L) {
            writer.writeLong(4, resendDeadline);
        }
        if (accessToken != null) {
            // The nested write gets Destination.class as its expected type only when
            // instantPropagation is set.
            writer.writeMessage(5, instantPropagation, instantPropagation ? Destination.class : null, accessToken);
        }
    }

    @Override
    public int getId() {
        return ID;
    }
}
