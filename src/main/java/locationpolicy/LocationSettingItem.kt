package locationpolicy

/**
 * One channel row of the location settings: the channel's id, the label shown for it, whether it is
 * selected, and whether its type differs from the one active now (changed).
 */
data class LocationSettingItem(val id: String?, val label: String?, val selected: Boolean, val changed: Boolean)
