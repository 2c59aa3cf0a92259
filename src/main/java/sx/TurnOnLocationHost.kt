package sx

/**
 * The page that asks to turn on location services. Its views are read through the page's lazy fields, so the contract adds nothing a presenter could call.
 */
interface TurnOnLocationHost
