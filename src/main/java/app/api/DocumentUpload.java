/*
 * DocumentUpload is message 3122, with a required documentId string under tag 1 and optional image
 * bytes under tag 2. readField fills either field. write sends the id and then the bytes, but only
 * when the bytes are present, and hasRequiredFields mirrors write's check on the id. print shows
 * only the id, so the image bytes never reach a log line, however large they are.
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

/**
 * A document the driver hands in on the documents page: the document's id and the photo picked
 * for it. The app sends it to be kept; the server answers with the same message for the document
 * it keeps now.
 */
public final class DocumentUpload implements Message {
    public static final int ID = 3122;

    public String documentId;
    /**
     * May be null; write then sends the document id alone.
     */
    public byte[] image;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DocumentUpload{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "documentId*", LogRedactor.redactString(1, documentId));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                documentId = reader.readString();
                return true;
            case 2:
                // The bytes are stored as the reader returns them, with no size check here.
                image = reader.readBytes();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // Any non-null class other than DocumentUpload throws before the header is written.
        if (messageClass != null && !messageClass.equals(DocumentUpload.class)) {
            throw new RuntimeException(DocumentUpload.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The header is already written when a missing id throws here.
        if (documentId == null) {
            throw new MissingFieldException("DocumentUpload", "documentId");
        }
        writer.writeString(1, documentId);
        if (image != null) {
            writer.writeBytes(2, image);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return documentId != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
