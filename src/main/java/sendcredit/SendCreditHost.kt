package sendcredit

/**
 * The send-credit page, the view its presenter (app.order3.SendCreditScreen) is attached to. Its views are read through the page's lazy fields (see HttpRequestMapper), so the contract adds nothing a presenter could call.
 */
interface SendCreditHost : app.screens.AttachedView
