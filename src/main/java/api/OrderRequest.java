/*
 * Carries one required order id (tag 1) in a message with ID 76, following the same read, write
 * and print steps as the other messages here. The id is printed through LogRedactor.digestMessage
 * with 1 rather than maybeHideMessage, and write refuses to emit a request without it.
 */
package api;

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
import protocol.MissingFieldException;

/**
 * Asks for one order by its id.
 */
public final class OrderRequest implements Message {
    public static final int ID = 76;

    public Destination orderId;

    /**
     * The no-argument constructor leaves orderId null, so it must be set, for instance by
     * readField, before write is called.
     */
    public OrderRequest() {
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OrderRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "orderId*", LogRedactor.digestMessage(orderId, 1));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                orderId = (Destination) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(OrderRequest.class)) {
            throw new RuntimeException(OrderRequest.class + " does not extends " + messageClass);
        }
        // The header is written first; a null orderId then throws MissingFieldException after it.
        writer.writeHeader(1, ID);
        if (orderId == null) {
            throw new MissingFieldException("OrderRequest", "orderId");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, orderId);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // False until orderId is set, the same condition that write enforces.
        return orderId != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
