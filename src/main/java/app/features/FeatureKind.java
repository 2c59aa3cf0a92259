package app.features;

/**
 * The kinds of reports that FeatureGate can allow.
 */
public enum FeatureKind {
    CrashReport,
    ErrorReport,
    AnrReport
}
