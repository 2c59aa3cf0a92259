/*
 * Returns one field of a record, chosen by index. Indexes 0 to 4 return name, group, category, id
 * and version as stored. Index 5 ignores the record and returns the current ZonedDateTime. Any
 * other index returns code upper-cased, or null when code is null.
 */
package query.filter;

import java.time.ZonedDateTime;

import records.DataRecord;

public final class FieldExtractor implements Extractor {

    public final int index;

    public FieldExtractor(final int index) {
        this.index = index;
    }

    @Override
    public final Object extract(final DataRecord r) {
        switch (index) {
            case 0:
                return r.name;
            case 1:
                return r.group;
            case 2:
                return r.category;
            case 3:
                return r.id;
            case 4:
                return r.version;
            case 5:
                return ZonedDateTime.now();
            default:
                final var s = r.code;
                return s != null ? s.toUpperCase() : null;
        }
    }
}
