package app.prefs;

/**
 * The preferences as they stood when it was taken, ready for rule evaluation.
 */
public final class PreferencesSnapshot {

    public final EvaluationContext context;

    public PreferencesSnapshot(EvaluationContext context) {
        this.context = context;
    }
}
