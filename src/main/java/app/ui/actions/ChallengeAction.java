package app.ui.actions;

/**
 * What the verification challenge screen asks for.
 */
public enum ChallengeAction {
}
