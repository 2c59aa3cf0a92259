package wz

/**
 * The location services side of the turn-on-location page; it marks the page for the location flow and adds nothing a presenter could call.
 */
interface LocationServicesHost
