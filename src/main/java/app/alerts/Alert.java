package app.alerts;

/** An alert shown to the driver over the current page; lists of pending alerts hold these. */
public interface Alert {
}
