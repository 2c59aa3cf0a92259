package app.tutorial;

import java.util.HashMap;

import app.prefs.Preferences;

/**
 * The one-time hints of a screen: the state of each hint by screen, the preferences that record a
 * hint as done for good, and the scheduler the hint's delay runs on.
 */
public final class TutorialStates {
    public final Preferences preferences;
    public final m60.s_2 scheduler;
    public final HashMap<TutorialScreen, TutorialState> tutorialStates = new HashMap<>();

    public TutorialStates(Preferences preferences, m60.s_2 scheduler) {
        this.preferences = preferences;
        this.scheduler = scheduler;
    }
}
