package app.ui.actions;

/**
 * Represents location policy actions.
 *
 */

public enum LocationPolicyAction {
    /**
     * The user has chosen not to review location policy
     */
    EXIT,

    /**
     * The user has pressed the primary action.
     */
    PRIMARY_ACTION,

    /**
     * The driver has confirmed the location policy.
     */
    CONFIRM_LOCATION_POLICY
}
