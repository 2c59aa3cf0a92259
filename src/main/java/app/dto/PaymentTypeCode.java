package app.dto;

/**
 * Code of a payment type offered for top-ups and payouts.
 */
public enum PaymentTypeCode {
    CARD, MOBILE_MONEY, BANK, WALLET
}
