package wallet;

/**
 * The balance of the driver's credit, shown on the side menu's credit entry.
 */
public final class CreditBalance {
}
