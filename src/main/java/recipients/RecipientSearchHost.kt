package recipients

/**
 * The credit recipient search page, the view its presenter (PhoneSearchScreen) is attached to. Its views are read through the page's lazy fields, so the contract adds nothing a presenter could call.
 */
interface RecipientSearchHost : app.screens.AttachedView
