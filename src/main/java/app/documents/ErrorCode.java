package app.documents;

/**
 * Upload state of a document image: nothing pending, uploading, or failed.
 */
public enum ErrorCode {
    NONE, LOADING, FAILURE
}
