/*
 * Carries a list of integer kinds as message 147, converting between the Java object and a tagged
 * field stream. readField fills the list with one value per tag 1 occurrence, write emits the
 * header and then one tag 1 entry per list value, and print renders the list for logs. Every field
 * is optional, so hasRequiredFields always reports true.
 */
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

/** Asks for promotions of some kinds. */
public final class PromoRequest implements Message {
    public static final int ID = 147;

    /**
     * Null until a tag 1 value is read or a caller sets it; a null list and an empty list both
     * write no entries.
     */
    public ArrayList<Integer> types;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("PromoRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.c("types", LogRedactor.maybeHideMessageList(types), 1);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The list is created lazily, so a message with no tag 1 keeps it null; each later
                // occurrence appends, so values 2 and 5 arrive as two entries and read back as [2,
                // 5] in that order.
                if (types == null) {
                    types = new ArrayList<>();
                }
                types.add(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null class skips the check; any class other than this one fails before anything is
        // written.
        if (messageClass != null && !messageClass.equals(PromoRequest.class)) {
            throw new RuntimeException(PromoRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (types != null) {
            for (Integer value : types) {
                writer.writeInt(1, value);
            }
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
