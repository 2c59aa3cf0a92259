package app.money;

import app.api.HandlerRegistry;
import encoding.MessageWriter;
import protocol.Message;
import protocol.MessageReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Small static helpers shared by the whole app: null-safe text checks and trimming, collection
 * mapping, lazy fields, time of day and the encoders used for request bodies.
 */
public final class StringTrimmer {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringTrimmer() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection items) {
        return items == null || items.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection items) {
        return !isEmpty(items);
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean hasItems(Collection items) {
        return !isEmpty(items);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /** True when the text has at least one non-whitespace character. */
    public static boolean hasText(String text) {
        return !isBlank(text);
    }

    /** Trims the text; null stays null. */
    public static String trim(String text) {
        return text == null ? null : text.trim();
    }

    /** Trims the text; null and blank text give null. */
    public static String trimToNull(String text) {
        String trimmed = trim(text);
        return trimmed == null || trimmed.isEmpty() ? null : trimmed;
    }

    public static String trimOrNull(String text) {
        return trimToNull(text);
    }

    /** The same as trimToNull: input fields and codes compare by their trimmed text. */
    public static String normalize(String text) {
        return trimToNull(text);
    }

    public static String nullIfEmpty(String text) {
        return isEmpty(text) ? null : text;
    }

    public static String nullIfBlank(String text) {
        return isBlank(text) ? null : text;
    }

    /** The value's text, or null when it is null or blank. */
    public static String toText(Object value) {
        return value == null ? null : nullIfBlank(value.toString());
    }

    /** Cuts the text to at most max characters; null stays null. */
    public static String truncate(int max, String text) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max);
    }

    /** First letter in upper case, the rest as it is. */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** Each line trimmed, empty lines at the ends dropped. */
    public static String format(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(line.trim());
        }
        return builder.toString().trim();
    }

    /** Joins two parts; a null part counts as empty. */
    public static String concat(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }

    /** Joins the items, each turned to text by toText. */
    public static String join(Collection items, String separator, Function toText) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(toText.apply(item));
            }
        }
        return builder.toString();
    }

    /** Class name and identity hash, for error messages. */
    public static String describe(Object value) {
        if (value == null) {
            return "null";
        }
        return value.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(value));
    }

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 15];
            chars[i * 2 + 1] = HEX[bytes[i] & 15];
        }
        return new String(chars);
    }

    public static boolean allNull(Object[] values) {
        for (Object value : values) {
            if (value != null) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsItem(Collection items, Object item) {
        return items != null && items.contains(item);
    }

    public static ArrayList mapAll(Collection items, Function mapper) {
        ArrayList result = new ArrayList(items == null ? 0 : items.size());
        if (items != null) {
            for (Object item : items) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    public static ArrayList mapList(Collection items, Function mapper) {
        return mapAll(items, mapper);
    }

    public static ArrayList mapToList(Collection items, Function mapper) {
        return mapAll(items, mapper);
    }

    /**
     * A copy of the items, each as mapper makes it (the chat's messages as the page's rows, which
     * the page sorts by their time).
     */
    public static ArrayList sortedCopy(Collection items, Function mapper) {
        return mapAll(items, mapper);
    }

    public static Object findFirst(Collection items, Predicate test) {
        if (items != null) {
            for (Object item : items) {
                if (test.test(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Map from each entry's key to its value. */
    public static HashMap toMap(IndexedEntry... entries) {
        HashMap map = new HashMap(entries.length);
        for (IndexedEntry entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }

    /** The current value, or a new one from the factory when it is still null. */
    public static Object lazy(Object current, Supplier factory) {
        return current != null ? current : factory.get();
    }

    public static Object orCreate(Object current, Supplier factory) {
        return lazy(current, factory);
    }

    /** A push token tagged with the service that issued it. */
    public static Pair create(String service, String token) {
        return new Pair(service, token);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Offset of the device's time zone from UTC now, in milliseconds. */
    public static long timeZoneOffset() {
        return timeZoneOffset(System.currentTimeMillis());
    }

    /** Offset of the device's time zone from UTC at the time given, summer time or not, in milliseconds. */
    public static long timeZoneOffset(long at) {
        return TimeZone.getDefault().getOffset(at);
    }

    public static long localOffset() {
        return timeZoneOffset();
    }

    /** Hours and minutes of the time in the device's zone; null gives null. */
    public static String formatTime(Long millis) {
        if (millis == null) {
            return null;
        }
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** The message in the app's wire format. */
    public static byte[] encode(Message message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new MessageWriter(out).write(message);
        return out.toByteArray();
    }

    /** Reads a message of the app's wire format; null for an empty payload or an unknown type. */
    public static <T> T deserialize(byte[] payload, Object type) throws IOException {
        if (payload == null || payload.length == 0) {
            return null;
        }
        return (T) new MessageReader(new ByteArrayInputStream(payload)).read(new HandlerRegistry());
    }

    /** The public fields of the object as a JSON object; nulls are left out. */
    public static String toJson(Object value) throws IOException {
        try {
            return toJsonValue(value).toString();
        } catch (JSONException | IllegalAccessException e) {
            throw new IOException("Can't write " + describe(value) + " as JSON", e);
        }
    }

    private static Object toJsonValue(Object value) throws JSONException, IllegalAccessException {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum) value).name();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Iterator it = ((Map) value).entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                object.putOpt(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            }
            return object;
        }
        JSONObject object = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                object.putOpt(field.getName(), toJsonValue(field.get(value)));
            }
        }
        return object;
    }
}
