package documentlist;

import java.util.ArrayList;
import java.util.List;

import reactive.Task;
import repository.SelectionRepository;
import selection.SelectionEntry;
import service.DocumentListService;

/**
 * The work behind the documents list: which documents the driver picked, whether they can be
 * sent, and sending them.
 */
public final class DocumentListInteractor {
    public final SelectionRepository selectionRepository;
    public final DocumentListService service;

    public DocumentListInteractor(SelectionRepository selectionRepository, DocumentListService service) {
        this.selectionRepository = selectionRepository;
        this.service = service;
    }

    /** The entries the driver picked, in list order. */
    public List<SelectionEntry> selectedEntries() {
        List<SelectionEntry> selected = new ArrayList<>();
        for (SelectionEntry entry : (List<SelectionEntry>) selectionRepository.getEntries()) {
            if (entry.selected) {
                selected.add(entry);
            }
        }
        return selected;
    }

    /**
     * Whether the picked documents can be sent: at least one is picked and, when onlyChanged is
     * true, each picked one has a change to send.
     */
    public boolean canSubmit(boolean onlyChanged) {
        List<SelectionEntry> selected = selectedEntries();
        if (selected.isEmpty()) {
            return false;
        }
        if (onlyChanged) {
            for (SelectionEntry entry : selected) {
                if (!entry.changed) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Sends the picked documents; the task completes once the service took them. */
    public Task submit() {
        return service.submit(selectedEntries());
    }
}
