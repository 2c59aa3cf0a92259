package app.logging;

/** How important a log line is, from the finest to the most serious. */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
