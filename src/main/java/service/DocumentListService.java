package service;

import java.util.List;

import reactive.Task;
import selection.SelectionEntry;

/**
 * Sends the documents the driver picked on the documents list to the service.
 */
public interface DocumentListService {

    /** Sends the entries; completes once the service took them. */
    Task submit(List<SelectionEntry> entries);
}
