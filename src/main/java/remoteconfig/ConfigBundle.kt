package remoteconfig

import dates.DateRange

/**
 * Time windows read from a config object: for each named entry, the dates between which it is
 * switched on.
 */
class ConfigBundle(@JvmField val entries: Map<String, DateRange>)
