package logging;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import protocol.Message;

/**
 * Decides what of a message field may appear in a log. The level passed with a field is how much
 * of it may be shown: 0 nothing ("***"), 1 the value with secrets replaced and identifiers as a
 * digest, 2 or more the raw value.
 */
public final class LogRedactor {
    /** Secret texts (access tokens) and what a log shows in their place. */
    public static final Map<String, String> replacements = new ConcurrentHashMap<>();

    /** Longer lists print as their size only. */
    public static final int MAX_LISTED = 20;

    private LogRedactor() {
    }

    public static Object redactValue(int level, Object value) {
        if (value == null) {
            return null;
        }
        return level <= 0 ? "***" : value;
    }

    public static String redactString(int level, String value) {
        if (value == null || level >= 2) {
            return value;
        }
        if (level <= 0) {
            return "***";
        }
        String result = value;
        for (Map.Entry<String, String> e : replacements.entrySet()) {
            result = result.replace(e.getKey(), e.getValue());
        }
        return result;
    }

    /** An identifier message as "Name#digest": equal ids give equal digests, the value stays out. */
    public static Object digestMessage(Message message, int level) {
        if (message == null) {
            return null;
        }
        if (level >= 2) {
            return message;
        }
        if (level <= 0) {
            return "***";
        }
        return message.getClass().getSimpleName() + "#" + Integer.toHexString(Objects.hashCode(message.toString()));
    }

    /** The message itself for the printer; a message that is not complete shows as such. */
    public static Object maybeHideMessage(Message message) {
        if (message == null || message.hasRequiredFields()) {
            return message;
        }
        return message.getClass().getSimpleName() + "{incomplete}";
    }

    /** The list, or only its size when it is longer than MAX_LISTED; an empty list prints nothing. */
    public static Object maybeHideMessageList(Collection list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.size() > MAX_LISTED ? "[" + list.size() + " items]" : list;
    }
}
