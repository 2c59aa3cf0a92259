package location

/**
 * The page that asks the driver to turn on location services. Its views are read through the
 * page's lazy fields (see ActivityFieldExtractor), so the contract adds nothing a presenter could
 * call.
 */
interface LocationServicesView
