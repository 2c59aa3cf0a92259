package app.api;

/** Why a payout failed; callers rely on this order. */
public enum PayoutError {
    FAILED,
    NO_ACCOUNT,
    ACCOUNT_NOT_VERIFIED,
    TOO_FREQUENT,
    INSUFFICIENT_BALANCE,
    BELOW_MINIMUM;
}
