package functions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.HashMap;

/**
 * Functions of the chat state, chosen by kind. As factories for a map's missing entry: 21 a new
 * unread flag subject (it keeps the latest flag), 22 a new map, 23 a new message subject. As the
 * codec of a stored map: 24, 26 and 28 read a map from its stored text (nothing stored gives an
 * empty map), 25, 27 and 29 write a map as text.
 */
public final class IndexedFunction implements java.util.function.Function<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 21:
                return m70.b_2.E();
            case 22:
                return new HashMap<>();
            case 23:
                return new m70.h_2<>();
            case 24:
            case 26:
            case 28:
                return decode((String) value);
            case 25:
            case 27:
            case 29:
                return encode(value);
            default:
                throw new IllegalStateException("Unknown function kind " + kind);
        }
    }

    private static Object decode(String text) {
        if (text == null || text.isEmpty()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            throw new IllegalStateException("Stored map cannot be read", e);
        }
    }

    private static String encode(Object map) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new HashMap<>((java.util.Map<?, ?>) map));
        } catch (IOException e) {
            throw new IllegalStateException("Map cannot be stored", e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
