package app.driverdata

import app.drivers.ChannelsRepository
import app.drivers.JobsRepository
import app.settings.SettingsStore

/**
 * What decides whether the driver can take jobs: the settings, the current jobs and the chosen
 * channels, read on [scheduler].
 */
class JobsAvailability(
    @JvmField val settings: SettingsStore,
    @JvmField val jobs: JobsRepository,
    @JvmField val channels: ChannelsRepository,
    @JvmField val scheduler: Any
)
