package app.ui.actions;

/**
 * Represents users' actions on Stripe onboarding page.
 *
 */

public enum StripeOnboardingAction {

    /**
     * Inserting a constant before another shifts that constant's ordinal value.
     */
    EXIT,
    GO_TO_STRIPE,
    CONFIRM_ALREADY_HAVE
}
