package confirm;

/** Which cost the driver enters on the payment screen: the whole total or the extra on top. */
public enum ConfirmTarget {
    TOTAL,
    EXTRA
}
