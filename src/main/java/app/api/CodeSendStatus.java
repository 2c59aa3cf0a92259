package app.api;

/** Whether the server sent a new verification code or one it sent before is still valid. */
public enum CodeSendStatus {
    SENT,
    ALREADY_SENT,
}
