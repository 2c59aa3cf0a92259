package auth

/**
 * View contract of the sign-in page. The presenter reads the page's views through the field
 * accessors, so the contract adds nothing a presenter could call.
 */
interface AuthContract
