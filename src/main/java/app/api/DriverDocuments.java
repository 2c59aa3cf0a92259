package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/**
 * The server's answer to a DocumentsRequest: the documents the driver has to hand in, each as the
 * field the documents page shows for it (its key is the document's id, its source the name shown).
 */
public final class DriverDocuments implements Message {
    public static final int ID = 3211;

    public ArrayList<FieldDescriptor> fields = new ArrayList<>();

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DriverDocuments{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.c("fields", LogRedactor.maybeHideMessageList(fields), 1);
        logBuilder.append("}");
    }

    /** Tag 1 repeats: each occurrence appends one field, in wire order. */
    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                fields.add((FieldDescriptor) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(DriverDocuments.class)) {
            throw new RuntimeException(DriverDocuments.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        for (FieldDescriptor field : fields) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? FieldDescriptor.class : null, field);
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
