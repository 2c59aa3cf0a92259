package app.dto;

/**
 * Kind of a payment card.
 */
public enum CardKind {
    DEBIT, CREDIT, PREPAID
}
