package app.tutorial;

/**
 * How far a screen's one-time hint has got: 1 scheduled, 2 put off for a later visit, 3 shown and
 * done for good.
 */
public final class TutorialState implements Runnable {
    public int stage;

    /**
     * The hint's timer ran out (the saved cards page's swipe hint, 750 ms after its cards show): the
     * hint is shown. guess: done for good.
     */
    @Override
    public void run() {
        stage = 3;
    }
}
