package selection;

import java.io.File;

import model.Document;

/**
 * The driver's choice for one document of the documents pages: the file picked for it and not
 * sent yet (pendingFile), whether it is picked in the list (selected) and whether it changed
 * since it was last sent (changed).
 */
public final class SelectionEntry {
    public final Document document;
    public File pendingFile;
    public boolean selected;
    public boolean changed;

    public SelectionEntry(Document document) {
        this.document = document;
    }

    /** The file picked for the document, or null when none is. */
    public File getFile() {
        return pendingFile;
    }
}
