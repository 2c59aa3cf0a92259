package app.wallet;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.Objects;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/**
 * The id the server gave a chat message (the answer to MessageRequest, and the id of each message
 * it pushes). It counts in time, so it also orders the messages. A chat message keyed by it is
 * known to the server, while one keyed only by a local id is still a draft.
 */
public final class Account implements Message, java.io.Serializable {
    public static final int ID = 3140;

    public Long id;

    public Account() {
    }

    public Account(Long id) {
        this.id = id;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("Account{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("id*", 1, LogRedactor.redactValue(1, id));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                id = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(Account.class)) {
            throw new RuntimeException(Account.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (id == null) {
            throw new MissingFieldException("Account", "id");
        }
        writer.writeLong(1, id);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return id != null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Account && Objects.equals(id, ((Account) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Account{" + id + "}";
    }
}
