package paymentcode

/**
 * The pay-with-code page. Its views are read through the page's lazy fields, so the contract adds nothing a presenter could call.
 */
interface PaymentWithCodeView
