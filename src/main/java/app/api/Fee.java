/*
 * Models a fee as a required FeeType plus any number of FeeComponent parts, carried under id 3060.
 * The type travels as its integer code in tag 1, and each component travels as its own nested
 * message in tag 2. readField rebuilds the list one component per tag. write refuses to run
 * without a type, which matches hasRequiredFields.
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
import protocol.MissingFieldException;

/** A fee and its parts. */
public final class Fee implements Message {
    public static final int ID = 3060;

    public FeeType type;
    public ArrayList<FeeComponent> components;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Fee{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The star after type marks the one field that write insists on.
        printer.d("type*", 1, LogRedactor.redactValue(1, type));
        printer.c("components", LogRedactor.maybeHideMessageList(components), 2);
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // FeeType.of returns null for a code it does not know, say 7. That leaves type
                // null, so hasRequiredFields turns false and writing this Fee would throw.
                type = FeeType.of(reader.readInt());
                return true;
            case 2:
                // The list is created at the first component, so a Fee that received no tag 2
                // keeps components null rather than empty.
                if (components == null) {
                    components = new ArrayList<>();
                }
                components.add((FeeComponent) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Fee.class)) {
            throw new RuntimeException(Fee.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (type == null) {
            throw new MissingFieldException("Fee", "type");
        }
        writer.writeInt(1, type.code);
        // Null and empty lists both write no tag 2, so an empty list comes back as null after a
        // round trip.
        if (components != null) {
            for (FeeComponent value : components) {
                writer.writeMessage(2, instantPropagation, instantPropagation ? FeeComponent.class : null, value);
            }
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return type != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
