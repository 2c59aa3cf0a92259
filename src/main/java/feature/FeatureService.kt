package feature

import data.DataSource
import settings.SettingsStore

/**
 * The data a feature screen reads and the settings it keeps.
 */
class FeatureService(
    @JvmField val source: DataSource,
    @JvmField val settings: SettingsStore,
)
