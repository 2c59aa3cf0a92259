package app.features;

/**
 * Features of the reporting SDK that can be switched on at run time.
 */
public enum Feature {
    CrashShield,
    ThreadCheck
}
