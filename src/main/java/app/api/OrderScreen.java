/*
 * Carries one required nested message of any type as message 200. Unlike its optional siblings,
 * write refuses to finish without view, and hasRequiredFields reports whether view is set, so a
 * caller can check before writing.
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

/** A page the server asks the app to show. */
public final class OrderScreen implements Message {
    public static final int ID = 200;

    public Message view;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OrderScreen{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The "*" in the label marks the one field that hasRequiredFields checks.
        printer.a(1, "view*", LogRedactor.maybeHideMessage(view));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                view = (Message) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        // A null messageClass skips the check; a different class throws before anything is
        // emitted.
        if (messageClass != null && !messageClass.equals(OrderScreen.class)) {
            throw new RuntimeException(OrderScreen.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // This check runs after writeHeader, so a missing view throws MissingFieldException with
        // the header already handed to the writer.
        if (view == null) {
            throw new MissingFieldException("OrderScreen", "view");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Message.class : null, view);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // False until view is set, either by assignment or by reading tag 1.
        return view != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
