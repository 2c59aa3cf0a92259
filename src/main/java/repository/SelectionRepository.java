package repository;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import selection.SelectionEntry;

/**
 * The driver's choices on the documents pages, one entry per document id, in the order the
 * documents were first seen.
 */
public final class SelectionRepository {
    private final LinkedHashMap<String, SelectionEntry> entries = new LinkedHashMap<>();

    /** The entry of the document with this id, or null when the driver made no choice for it. */
    public SelectionEntry find(String documentId) {
        return entries.get(documentId);
    }

    /** The entries, as a copy. */
    public ArrayList<SelectionEntry> getEntries() {
        return new ArrayList<>(entries.values());
    }

    /** Keeps the entry as the one of its document, replacing an earlier one. */
    public void update(SelectionEntry entry) {
        entries.put(entry.document.id, entry);
    }
}
