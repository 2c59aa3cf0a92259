/*
 * Wraps one optional OrderResponse as message 3013. readField fills it from tag 1, write emits the
 * header and then tag 1 only when response is set, and print and toString render the same field.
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

/** The answer carried by an order. */
public final class OrderPayload implements Message {
    public static final int ID = 3013;

    public OrderResponse response;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OrderPayload{");
        // With truncated options the output stops at "OrderPayload{..}" and no field is rendered.
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "response", LogRedactor.maybeHideMessage(response));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The cast throws ClassCastException if tag 1 decodes to anything other than an
                // OrderResponse.
                response = (OrderResponse) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null messageClass skips this check; any other class throws before the header is
        // written.
        if (messageClass != null && !messageClass.equals(OrderPayload.class)) {
            throw new RuntimeException(OrderPayload.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (response != null) {
            // The declared type OrderResponse is passed on only when instantPropagation is set,
            // and null otherwise.
            writer.writeMessage(1, instantPropagation, instantPropagation ? OrderResponse.class : null, response);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // No field is required, so this is true even when response is null.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
