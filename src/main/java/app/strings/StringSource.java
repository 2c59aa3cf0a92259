package app.strings;

/**
 * Gives the text stored under a key; the argument, when not null, is put into it.
 */
public interface StringSource {

    String resolve(String key, Object argument);
}
