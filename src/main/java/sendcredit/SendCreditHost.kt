package sendcredit

/**
 * The send-credit page. Its views are read through the page's lazy fields (see HttpRequestMapper), so the contract adds nothing a presenter could call.
 */
interface SendCreditHost
