package repository;

import java.util.List;

import cache.DocumentCache;

import selection.SelectionEntry;

/**
 * The driver's documents: keeps them as last loaded and uploads the files the driver picked for
 * them.
 */
public interface UploadRepository extends DocumentCache {

    /** Uploads the picked file of each entry; completes once all are stored. */
    m60.a_2 upload(List<SelectionEntry> entries);
}
