package domain;

/** Whether the server accepted a request. */
public enum RequestStatus {
    SUCCEEDED,
    FAILED,
}
