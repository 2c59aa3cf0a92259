package sx

/**
 * The page that asks to turn on location services, the view its presenter is attached to. Its views are read through the page's lazy fields, so the contract adds nothing a presenter could call.
 */
interface TurnOnLocationHost : app.screens.AttachedView
