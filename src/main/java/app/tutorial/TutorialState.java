package app.tutorial;

/**
 * How far a screen's one-time hint has got: 1 scheduled, 2 put off for a later visit, 3 shown and
 * done for good.
 */
public final class TutorialState {
    public int stage;
}
