package app.fields;

/** What a field of a transaction's details is, in the order its rows are bound by (TaggedCallback). */
public enum TransactionFieldType {
    TOTAL,
    DATE,
    TIME,
    PRICE
}
