package navigation;

/**
 * Opens the app's screens on behalf of a presenter and hands their results back to it; the
 * screen components provide it (navigatorProvider).
 */
public interface Navigator {
}
