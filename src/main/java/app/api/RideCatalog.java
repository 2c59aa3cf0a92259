/*
 * Keeps a list of ride strings as a repeated field 1: each tag 1 read appends one string, and
 * write emits one field 1 per element in list order. The list is created lazily, so it stays null
 * until the first entry arrives.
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

/** The rides on offer. */
public final class RideCatalog implements Message {
    public static final int ID = 3111;

    /**
     * Null until readField sees tag 1 or a caller assigns it.
     */
    public ArrayList<String> rides;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("RideCatalog{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.c("rides", LogRedactor.maybeHideMessageList(rides), 1);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Created on first use so that a message with no entries costs no list.
                if (rides == null) {
                    rides = new ArrayList<>();
                }
                // Duplicates are kept and order follows the wire, so reading "a", "a", "b" gives a
                // list of three.
                rides.add(reader.readString());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(RideCatalog.class)) {
            throw new RuntimeException(RideCatalog.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // A null list and an empty list both write no entries, so ["a", "b"] reads back equal
        // while [] reads back as null.
        if (rides != null) {
            for (String value : rides) {
                writer.writeString(1, value);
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
