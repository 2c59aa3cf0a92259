package api;

/** The kind of a charge of an order's fare. */
public enum ChargeType {
    TRANSACTIONAL,
    CANCELLATION
}
