package maps;

import java.util.LinkedHashMap;

/** The entries of a media cache or registry by key, in the order they were added. */
public final class EntryMap<K, V> extends LinkedHashMap<K, V> {
}
