package entries;

/**
 * Takes key and value pairs, such as the custom keys of a crash report.
 */
public interface EntrySink {

    void put(String key, Object value);
}
