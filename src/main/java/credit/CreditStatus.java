package credit;

/**
 * Whether the driver can use credit; the side menu lists the credit entry only when it is enabled.
 */
public final class CreditStatus {
    public final boolean enabled;

    public CreditStatus(boolean enabled) {
        this.enabled = enabled;
    }
}
