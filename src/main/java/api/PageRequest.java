/*
 * Carries one required page number as a message with id 77: write checks the requested class,
 * writes a header and then the page under tag 1, and readField fills page back from tag 1.
 * hasRequiredFields and write both depend on page being set, and print and toString render the
 * message for logs.
 */
package api;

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
 * Asks for one page of a list, counted from 0.
 */
public final class PageRequest implements Message {
    public static final int ID = 77;

    public Long page;

    public PageRequest() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PageRequest{");
        // A truncated print closes the braces at once, so the output is just "PageRequest{..}".
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("page*", 1, LogRedactor.redactValue(1, page));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                page = reader.readLong();
                return true;
            // Returning false leaves an unknown tag for the caller to handle.
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null messageClass skips this check, and any class other than PageRequest throws before
        // anything is written.
        if (messageClass != null && !messageClass.equals(PageRequest.class)) {
            throw new RuntimeException(PageRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // page is required, and hasRequiredFields tests the same condition, so a caller can check
        // it before calling write.
        if (page == null) {
            throw new MissingFieldException("PageRequest", "page");
        }
        writer.writeLong(1, page.longValue());
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return page != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
