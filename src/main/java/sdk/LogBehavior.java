package sdk;

/** A kind of log output of the reporting SDK that can be switched on in its settings. */
public enum LogBehavior {
    /** Logs show access tokens as they are instead of a placeholder. */
    INCLUDE_ACCESS_TOKENS
}
