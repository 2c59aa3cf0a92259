package app.convert;

/**
 * Turns a raw value, such as text from a config, into the value it stands for; null when there is
 * nothing to parse.
 */
public interface ValueParser {
    Object parse(Object value);
}
