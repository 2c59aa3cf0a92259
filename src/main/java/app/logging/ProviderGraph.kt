package app.logging

import android.app.Application
import javax.inject.Provider

/**
 * The providers a ProviderFactory builds from: the app module's and the graph's own preferences
 * provider.
 */
class ProviderGraph(
    @JvmField val module: Module,
    @JvmField val preferencesProvider: Provider<*>,
) {
    /** What the app module provides: the application, its foreground-activity stream, client config and preferences. */
    class Module(
        @JvmField val application: Application,
        @JvmField val foregroundActivityObservable: Any,
        @JvmField val clientConfigProvider: Provider<*>,
        @JvmField val preferencesProvider: Provider<*>,
    )
}
