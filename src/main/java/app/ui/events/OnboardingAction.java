package app.ui.events;

/**
 * What the onboarding screen is told to show.
 */
public enum OnboardingAction {
    SHOW_PROGRESS,
    SET_ONBOARDING_MODE
}
