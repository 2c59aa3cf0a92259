package features

import com.google.firebase.messaging.MessagingComponent
import data.CacheStore
import data.DataRepository
import settings.AppSettings

/**
 * The service the features module runs on: the messaging component in use and its default, the
 * app settings, the cache and the app data.
 */
class FeatureService(
    @JvmField val messaging: MessagingComponent,
    @JvmField val defaultMessaging: MessagingComponent,
    @JvmField val settings: AppSettings,
    @JvmField val cache: CacheStore,
    @JvmField val repository: DataRepository,
)
