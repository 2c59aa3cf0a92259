/*
 * Builds one of four objects on demand, chosen by the index fixed at construction: an activity
 * monitor, a repository, a settings store or theme settings. Each get call constructs a fresh
 * instance from dependencies read off the owner graph and its module, and nothing here caches the
 * result.
 */
package app.logging

import activity.ForegroundActivityMonitor
import appearance.AppearanceController
import client.ClientConfig
import client.ClientMode
import com.lanviren.taxi.driver.DriverApp
import gateway.Gateway
import app.prefs.Preferences
import repository.RemoteDataSource
import repository.Repository
import app.offer.RxObservable
import settings.SettingsStore
import java.util.function.Supplier

class ProviderFactory(
    val owner: ProviderGraph,
    val index: Int,
) : Supplier<Any> {

    override fun get(): Any {
        return when (index) {
            0 -> {
                val module = owner.module
                ForegroundActivityMonitor().apply {
                    foregroundActivityObservable = module.foregroundActivityObservable as RxObservable
                }
            }
            1 -> {
                // The config comes from the module's provider, but the gateway mode is always
                // ClientMode.DEFAULT.
                val config = owner.module.clientConfigProvider.get() as ClientConfig
                val mode = ClientMode.DEFAULT
                Repository(RemoteDataSource(Gateway(config, mode)))
            }
            2 -> {
                val preferences = owner.module.preferencesProvider.get() as Preferences
                SettingsStore(preferences)
            }
            else -> {
                val appearance = AppearanceController(owner.module.application as DriverApp)
                // Preferences come from the owner's own provider, unlike case 2, which reads them
                // from the module.
                val prefs = owner.preferencesProvider.get() as Preferences
                ThemeSettings(
                    appearance = appearance,
                    prefs = prefs,
                )
            }
        }
    }
}
