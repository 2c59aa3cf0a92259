package topupmethod

/**
 * View contract of the page that picks a top-up method. The presenter reads the cancel button and
 * the method list through the page's fields, so the contract adds nothing a presenter could call.
 */
interface SelectTopUpMethodContract
