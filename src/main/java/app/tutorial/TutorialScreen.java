package app.tutorial;

/** The screens that show a one-time hint. */
public enum TutorialScreen {
    CARDS
}
