package protocol;

import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import java.io.IOException;
import printing.LogBuilder;
import printoptions.PrintOptions;

/**
 * A message of the backend protocol. The classes in app/api (WorkingZone, OrderProposal, ...) are
 * the example of how a message class implements it:
 * <ul>
 * <li>public fields, a public no-argument constructor, and getId returning the message's id, unique
 * in the registry: TypeRegistry registers the core messages (ids 61 to 86, and WrappedMessage
 * 2010); HandlerRegistry maps every other id to its factory, which is a
 * {@code java.util.function.Supplier} whose get() returns a new, empty instance;</li>
 * <li>write: when messageClass is null or the class itself, writeHeader(1, getId()) and then each
 * set field with its tag through the MessageWriter (writeInt, writeLong, writeDouble, writeBoolean,
 * writeString, writeMessage for nested messages, one call per element for a list); a required field
 * that is null throws MissingFieldException; any other messageClass is handed to the parent
 * class's write, or throws "does not extends" when there is none;</li>
 * <li>readField: reads the value of one tag with the matching MessageReader method and returns
 * true, or returns false for a tag it does not know, which the reader then skips;</li>
 * <li>hasRequiredFields: true when every field write requires is set;</li>
 * <li>print: "Name{" then the fields through the k4_2 printer and LogRedactor, then "}", or
 * "Name{..}" when the options are truncated; toString prints with PrintOptions.DEFAULT.</li>
 * </ul>
 * Enums travel as their int code (writeInt/readInt, a {@code code} field and an {@code of(int)}
 * lookup), not as messages. The wire format is described in MessageWriter; MessageReader reads it
 * back and skips the tags a message does not know.
 */
public interface Message {

    void print(LogBuilder logBuilder, PrintOptions options);

    /**
     * Reads the value of field {@code tag}, which the reader has just met. Returns false when this
     * message has no such field.
     */
    boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException;

    /**
     * Writes this message as messageClass (null: as its own class). instantPropagation asks every
     * nested message to be written as its declared field class too.
     */
    void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException;

    int getId();

    boolean hasRequiredFields();
}
