package app.api;

/** Why a comment could not be sent. */
public enum CommentError {
    FAILED,
    NO_FUNDS;
}
