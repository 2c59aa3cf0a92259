/*
 * A message with id 86 for a bank transfer payment request, with no fields. write sends only the
 * header, and readField accepts no tag. hasRequiredFields always returns true. print and toString
 * render it as TransferBody{}, or as TransferBody{..} under truncating options.
 */
package messages;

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

/**
 * The body of a bank transfer payment request; it has no fields.
 */
public final class TransferBody implements Message {
    public static final int ID = 86;


    public TransferBody() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TransferBody{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        // Every tag is refused because the message has no fields, so the caller handles whatever
        // the reader holds under it.
        return false;
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null class skips the check; any class other than TransferBody throws before anything
        // is written.
        if (messageClass != null && !messageClass.equals(TransferBody.class)) {
            throw new RuntimeException(TransferBody.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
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
