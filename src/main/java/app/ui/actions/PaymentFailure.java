package app.ui.actions;

/**
 * Represents payment processing failure reasons.
 *
 */

public enum PaymentFailure {
    /**
     * Declaration order fixes the ordinals, so reordering changes ordinal() and compareTo.
     */
    NO_FUNDS, WRONG_TOTAL
}
