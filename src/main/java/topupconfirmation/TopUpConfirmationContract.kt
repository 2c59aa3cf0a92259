package topupconfirmation

/**
 * View contract of the top-up confirmation page. The page only shows the amounts to confirm and
 * its buttons, so the contract adds nothing a presenter could call.
 */
interface TopUpConfirmationContract
