package records;

import java.util.Map;

/**
 * One record that query filters test: its fields by name (FieldExtractor), its attributes by key
 * and the seed that LookupExtractor mixes into a key to put the record in a bucket.
 */
public final class DataRecord {
    public final String name;
    public final String group;
    public final String category;
    public final String id;
    public final String version;
    public final String code;
    public final long hashSeed;
    public final Map<String, Object> attributes;

    public DataRecord(String name, String group, String category, String id, String version, String code, long hashSeed, Map<String, Object> attributes) {
        this.name = name;
        this.group = group;
        this.category = category;
        this.id = id;
        this.version = version;
        this.code = code;
        this.hashSeed = hashSeed;
        this.attributes = attributes;
    }
}
