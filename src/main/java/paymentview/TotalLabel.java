package paymentview;

/** The title of the driver's payment screen: what the shown total is at the current step. */
public enum TotalLabel {
    PAID,
    RECEIPT,
    SET_TOTAL,
    CHANGE_COST
}
