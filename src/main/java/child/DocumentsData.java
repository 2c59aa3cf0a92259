package child;

import java.util.List;

/**
 * What the documents page shows: the driver's documents and whether they can still be edited.
 */
public final class DocumentsData {
    public final List<?> documents;
    public final boolean editable;

    public DocumentsData(List<?> documents, boolean editable) {
        this.documents = documents;
        this.editable = editable;
    }
}
