/*
 * Stores string-keyed maps in Storage as a single JSON object string, and reads them back. Reading
 * leaves value decoding to a caller-supplied function. read and write are aliases of readStringMap
 * and writeStringMap.
 */
package theme.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import app.format.CardFormatter;

import rj.Storage;

import tn.JsonObject;
import tn.JsonException;

public abstract class StorageMaps {
    public static final CardFormatter LOG = CardFormatter.getLogger(StorageMaps.class);

    public static HashMap readStringMap(Storage storage, String str, BiFunction biFunction) {
        HashMap hashMap = new HashMap();
        try {
            // A missing entry leaves the result as an empty map rather than null.
            String str3 = storage.getString(str);
            if (str3 != null) {
                JsonObject jsonObject = new JsonObject(str3);
                for (Map.Entry entry : (Set<Map.Entry>) jsonObject.values.entrySet()) {
                    // The function receives the whole parsed object plus the key, so it decides
                    // how each value is extracted.
                    hashMap.put((String) entry.getKey(), biFunction.apply(jsonObject, (String) entry.getKey()));
                }
            }
        } catch (JsonException e) {
            // If parsing fails partway through, entries added before the failure stay in the
            // returned map. Other exception types still propagate.
            CardFormatter cardFormatter = LOG;
            StringBuilder sb = new StringBuilder();
            sb.append("PermanentStorageUtils getStringsMap(storage, ");
            sb.append(str);
            sb.append("): JSONException");
            cardFormatter.logError(sb.toString(), e);
        }
        return hashMap;
    }

    /** readStringMap under the name the notification tracker uses. */
    public static HashMap read(Storage storage, String key, BiFunction valueReader) {
        return readStringMap(storage, key, valueReader);
    }

    /** writeStringMap under the name the notification tracker uses. */
    public static void write(Storage storage, String key, Map map) {
        writeStringMap(storage, key, map);
    }

    public static void writeStringMap(Storage storage, String str, Map map) {
        // Replaces any string already stored under the key.
        storage.putString(str, new JsonObject(map, 0).toString());
    }
}
