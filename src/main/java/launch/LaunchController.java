package launch;

/**
 * Decides whether the app may go on from its launcher page. It records what it did, and
 * onAllowed runs once the launch is allowed.
 */
public interface LaunchController {
    void recordAction(String action);

    Runnable getOnAllowed();
}
