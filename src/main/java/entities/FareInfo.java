package entities;

/**
 * The fare of an order's payment: a fixed text instead of the amount when showAsText is set, and a
 * note to the driver, which may be null.
 */
public final class FareInfo {
    public boolean showAsText;
    public float amount;
    public String note;
}
