package app.api;

import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import java.io.IOException;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/**
 * The base of the API messages that have no fields of their own: only the header with the id goes
 * on the wire, and any field the server sends is skipped.
 */
public abstract class EmptyMessage implements Message {

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append(getClass().getSimpleName()).append(options.isTruncated() ? "{..}" : "{}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(getClass())) {
            throw new RuntimeException(getClass() + " does not extends " + messageClass);
        }
        writer.writeHeader(1, getId());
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
