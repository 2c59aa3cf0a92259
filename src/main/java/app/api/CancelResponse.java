/*
 * Serializes the reply to a cancel prompt with id 3017: an optional reasonId, comment and aborted
 * flag under tags 1 to 3. Nothing is required, so hasRequiredFields is always true and write only
 * throws for a mismatched messageClass. Each field is emitted only when it differs from its
 * default, so a freshly made object writes just the header.
 */
package app.api;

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

/** The driver's answer to the cancel dialog: the chosen reason and comment, or aborted. */
public final class CancelResponse implements Message {
    public static final int ID = 3017;

    public Destination reasonId;
    public String comment;
    /**
     * On the wire, absent means false: write skips false, and a new object starts out false.
     */
    public boolean aborted;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("CancelResponse{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "reasonId", LogRedactor.maybeHideMessage(reasonId));
        printer.f(2, "comment", LogRedactor.redactString(1, comment));
        printer.d("aborted", 3, LogRedactor.redactValue(1, aborted));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                reasonId = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                comment = reader.readString();
                return true;
            case 3:
                // A message without tag 3 never reaches this case, so aborted keeps its default
                // false.
                aborted = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(CancelResponse.class)) {
            throw new RuntimeException(CancelResponse.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null reasonId drops tag 1 entirely.
        if (reasonId != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, reasonId);
        }
        if (comment != null) {
            writer.writeString(2, comment);
        }
        // Only true is sent; false and absent read back the same way.
        if (aborted) {
            writer.writeBoolean(3, aborted);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Every field is optional.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
