package app.documents;

import android.net.Uri;

/**
 * An image picked for a document: where the image is, and the document it belongs to.
 */
public final class DocumentImage {
    public final Uri uri;
    public final String documentId;

    public DocumentImage(Uri uri, String documentId) {
        this.uri = uri;
        this.documentId = documentId;
    }
}
