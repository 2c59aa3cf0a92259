package viewactions;

/** What the wallet top-up presenter tells its view. */
public enum PaymentAction {
    /** Show the wallet balance; the payload is the Balance. */
    SHOW_BALANCE,
    /** Show the chosen card; the payload is the card, null if none. */
    SHOW_CARD,
    /** Show the top-up fee; the payload is the fee, null if none. */
    SHOW_FEE,
    /** Show the Fawry account to pay into. */
    SHOW_FAWRY_ACCOUNT,
    /** Show the Pix account to pay into. */
    SHOW_PIX_ACCOUNT,
    /** Show the SmartRahal account to pay into. */
    SHOW_SMARTRAHAL_ACCOUNT,
}
