package errors;

/**
 * The error reporter of the metadata reader that keeps quiet: the problems it is told of (an
 * incomplete class hierarchy, a visibility it cannot infer) are not errors for the app.
 */
public final class SilentReporter {
    public static final SilentReporter INSTANCE = new SilentReporter();

    private SilentReporter() {
    }
}
