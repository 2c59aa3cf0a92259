package app.driverdata

/**
 * Gives the main screen the offers module, wrapped in [holder].
 */
class OffersSource(@JvmField val holder: Any)
