/*
 * Adds a required accountId string under field number 21 to the inherited message fields, as
 * message 652. Each operation handles its own field and passes the rest to the superclass.
 * readField sends other numbers up, print and hasRequiredFields combine the inherited result with
 * accountId, and writeFields writes the inherited fields before accountId.
 */
package app.api;

import java.io.IOException;
import util.StringBuilderUtils;
import logging.LogRedactor;
import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import printoptions.PrintOptions;
import protocol.MessageReader;

public final class PayuAddCardInfo extends ChallengeStateFactory {
    public String accountId;

    public PayuAddCardInfo() {
    }

    @Override
    public final void print(printing.LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PayuAddCardInfo{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        // The inherited fields are printed inside this class's braces, followed by a separator and
        // accountId.
        super.print(logBuilder, options);
        StringBuilderUtils.appendSeparator(logBuilder, ", ", logBuilder, options).f(21, "accountId*", LogRedactor.redactString(1, this.accountId));
        logBuilder.append("}");
    }

    @Override
    public final boolean readField(MessageReader reader, MessageRegistry registry, int eventType) throws IOException {
        if (eventType != 21) {
            return super.readField(reader, registry, eventType);
        }
        this.accountId = reader.readString();
        return true;
    }

    /**
     * For any other messageClass, nothing is written here and the call is handed unchanged to the
     * superclass.
     */
    @Override
    public final void write(MessageWriter outputWriter, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass == null || messageClass.equals(PayuAddCardInfo.class)) {
            outputWriter.writeHeader(1, 652);
            writeFields(outputWriter, instantPropagation, messageClass);
            return;
        }
        super.write(outputWriter, instantPropagation, messageClass);
    }

    /**
     * A null messageClass, or this class, becomes null for the superclass call and enables writing
     * field 21. Any other class is passed up, and then only inherited fields are written. When
     * called from write, substitute is always null.
     */
    @Override
    public final void writeFields(MessageWriter outputWriter, boolean instantPropagation, Class messageClass) throws IOException {
        Class substitute;
        String str = null;
        if (messageClass == null || messageClass.equals(PayuAddCardInfo.class)) {
            substitute = null;
        } else {
            substitute = messageClass;
        }
        super.writeFields(outputWriter, instantPropagation, substitute);
        if (substitute == null) {
            if (accountId != null) {
                str = accountId;
            } else {
                throw new protocol.MissingFieldException(PayuAddCardInfo.class.getSimpleName(), "accountId");
            }
            outputWriter.writeString(21, str);
            return;
        }
    }

    @Override
    public final int getId() {
        return 652;
    }

    @Override
    public final boolean hasRequiredFields() {
        return super.hasRequiredFields() && accountId != null;
    }

    @Override
    public final String toString() {
        printing.LogBuilder logBuilder = new printing.LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
