package ap

/** The location settings list and whether any entry differs from the active setting. */
data class SettingsViewState(val items: List<*>, val hasChanges: Boolean)
