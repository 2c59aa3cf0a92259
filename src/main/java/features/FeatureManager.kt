package features

import collection.EntryStore
import data.DataRepository
import remote.RemoteClient

/**
 * Keeps the features in force: the stored entries, the remote client that fetches them, the app
 * data and the current configuration.
 */
class FeatureManager(
    @JvmField val entries: EntryStore,
    @JvmField val client: RemoteClient,
    @JvmField val repository: DataRepository,
    @JvmField val config: FeatureConfig,
)
