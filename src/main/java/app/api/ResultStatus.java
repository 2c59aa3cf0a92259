package app.api;

/** How a request ended. */
public enum ResultStatus {
    SUCCESS,
    ERROR;
}
