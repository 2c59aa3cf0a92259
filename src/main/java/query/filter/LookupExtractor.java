/*
 * Extracts a value for key. Kind 0 derives a number from the key and the record's hashSeed, and
 * any other kind looks the key up in the record's attributes.
 */
package query.filter;

import records.DataRecord;

public final class LookupExtractor implements Extractor {

    public final int kind;
    public final String key;

    public LookupExtractor(final String key, final int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object extract(final DataRecord r) {
        switch (kind) {
            case 0:
                // bucket in [0, 100] derived from the record's seed and the base-36 key
                final long bucketIndex = Long.parseLong(key, 36) ^ r.hashSeed;
                // floorMod keeps the result in 0 to 100 even when the XOR is negative; for
                // example, -5 gives 96. A key that is not valid base-36 throws
                // NumberFormatException on each call.
                return (int) Math.floorMod(bucketIndex, 101L);
            default:
                return r.attributes.get(key);
        }
    }
}
