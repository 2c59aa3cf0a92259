package model;

/** Why a payment failed, as the driver reports it: the customer had no funds, or the price was wrong. */
public enum FailureReason {
    NO_FUNDS,
    WRONG_PRICE
}
