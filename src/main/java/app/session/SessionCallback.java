package app.session;

/**
 * Run once the SDK settings are loaded: starts tracking the app's sessions.
 */
public final class SessionCallback implements Runnable {

    @Override
    public void run() {
        SessionTracker.start();
    }
}
