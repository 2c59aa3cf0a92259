package interactor;

import java.util.ArrayList;
import java.util.List;

import reactive.Task;
import repository.SelectionRepository;
import repository.UploadRepository;
import selection.SelectionEntry;

/**
 * The work behind the registration and edit pages: whether the picked document files can be
 * saved, and saving (uploading) them. The upload repository also keeps the loaded documents.
 */
public final class DocumentUploadInteractor extends DocumentInteractor {
    public final UploadRepository uploadRepository;

    public DocumentUploadInteractor(SelectionRepository repository, UploadRepository uploadRepository) {
        super(repository, uploadRepository);
        this.uploadRepository = uploadRepository;
    }

    /** The entries with a picked file; with onlyChanged, only those changed since the last save. */
    public List<SelectionEntry> entriesToSave(boolean onlyChanged) {
        List<SelectionEntry> toSave = new ArrayList<>();
        for (SelectionEntry entry : repository.getEntries()) {
            if (entry.pendingFile != null && (!onlyChanged || entry.changed)) {
                toSave.add(entry);
            }
        }
        return toSave;
    }

    /** Whether there is something to save (see entriesToSave). */
    public boolean canSave(boolean onlyChanged) {
        return !entriesToSave(onlyChanged).isEmpty();
    }

    /** Uploads the changed entries' files; the task completes once they are stored. */
    public Task save() {
        return uploadRepository.upload(entriesToSave(true));
    }
}
