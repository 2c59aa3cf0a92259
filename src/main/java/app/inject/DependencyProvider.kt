/*
 * Creates one of seven objects chosen by kind, each built from the values of four injected
 * providers read first to fourth. The providers are kept as javax Provider fields, and the
 * secondary constructor adapts other accepted provider kinds into dagger providers first. Every
 * call to get reads the providers again, except for kind 0's second provider, which is wrapped in
 * DoubleCheck.lazy instead of being read.
 */
package app.inject

import accounts.AccountConfig

import app.wallet.navigation.WalletNavigator

import app.settings.SettingsStore

import checkout.CheckoutHandler

import cleanup.CleanupRepository

import collection.EntryStore

import com.google.firebase.messaging.MessagingComponent

import data.CacheStore
import data.DataRepository
import data.StateStore

import events.EventListener

import dagger.internal.Provider as DaggerProvider
import dagger.internal.DoubleCheck
import app.providers.ProviderType

import features.FeatureConfig
import features.FeatureManager
import features.FeatureService

import googlepay.GooglePayConfig

import app.session2.RideStateHolder

import app.misc.MultiHandler

import java.util.Locale

import kotlin.jvm.functions.Function0

import javax.inject.Provider

import remote.RemoteClient

import scheduling.SchedulerProvider

import settings.AppSettings

import users.UserManager

import wallet.CardBrandFilter
import wallet.GooglePayRequestFactory
import wallet.WalletConfig

/**
 * Each get casts provider values to the types its kind needs, so a provider of the wrong type
 * fails with ClassCastException.
 */
class DependencyProvider(

    firstProvider: DaggerProvider<*>,
    secondProvider: Provider<*>,
    thirdProvider: DaggerProvider<*>,
    fourthProvider: DaggerProvider<*>,
    @JvmField val kind: Int,

) : ProviderType {
    /**
     * These fields hold the primary constructor's dagger providers, typed as javax providers.
     */
    @JvmField val firstProvider: Provider<*> = firstProvider
    @JvmField val secondProvider: Provider<*> = secondProvider
    @JvmField val thirdProvider: Provider<*> = thirdProvider
    @JvmField val fourthProvider: Provider<*> = fourthProvider

    /**
     * Takes the app graph's own providers (app.providers.Provider2 and javax providers) as well:
     * each is read through a dagger provider that asks it on every get.
     */
    constructor(first: Any, second: Any, third: Any, fourth: Any, kind: Int) :
        this(asDagger(first), asDagger(second), asDagger(third), asDagger(fourth), kind)

    private companion object {
        // Dagger providers are checked first, so a value that is also a javax provider is used as
        // is rather than wrapped; a value of no accepted kind throws IllegalArgumentException
        // naming it.
        fun asDagger(provider: Any): DaggerProvider<*> = when (provider) {
            is DaggerProvider<*> -> provider
            is Provider<*> -> DaggerProvider { provider.get() }
            is r70.a_2<*> -> DaggerProvider { provider.get() }
            else -> throw IllegalArgumentException("Not a provider: $provider")
        }
    }


    override fun get(): Any {

        when (kind) {
            0 -> {

                // DoubleCheck.lazy defers the second dependency until it is first asked for and
                // then reuses that instance, while the other three are fetched now.
                return EventRegistration(
                    firstProvider.get() as EventListener,
                    DoubleCheck.lazy(secondProvider),
                    thirdProvider.get() as DataRepository,
                    fourthProvider.get() as AppSettings
                )
            }
            1 -> {
                // This is the AccountStateCleanup that ProviderSwitch kind 1 casts its source to
                // and whose stateStore it loads.
                return AccountStateCleanup(
                    firstProvider.get() as CleanupRepository,
                    secondProvider.get() as SchedulerProvider,
                    thirdProvider.get() as StateStore,
                    fourthProvider.get() as UserManager
                )
            }
            2 -> {
                return WalletNavigator(
                    firstProvider.get() as RideStateHolder,
                    secondProvider.get() as String
                ).apply {
                    // The analytics store and session store are set after construction, not passed
                    // to the constructor.
                    analytics = thirdProvider.get() as SettingsStore
                    sessionStore = fourthProvider.get() as MultiHandler
                }
            }

            3 -> {
                // Both suppliers are invoked once per get, so the key and account id are read
                // fresh each time and may be null.
                val publishableKeyProvider = firstProvider.get() as Function0<*>
                val stripeAccountIdProvider = secondProvider.get() as Function0<*>
                val googlePayConfig = thirdProvider.get() as GooglePayConfig
                val cardBrandFilter = fourthProvider.get() as CardBrandFilter
                val publishableKey = publishableKeyProvider.invoke() as String?
                val stripeAccountId = stripeAccountIdProvider.invoke() as String?
                val accountConfig = AccountConfig(publishableKey, stripeAccountId)
                // Merchants located in Japan get a different request setup
                val isJapanMerchant = googlePayConfig.countryCode.equals(Locale.JAPAN.country, ignoreCase = true)
                // Example: a countryCode of "jp" or "JP" matches Locale.JAPAN.country ignoring
                // case and sets the flag; "US" does not.
                return GooglePayRequestFactory(accountConfig, isJapanMerchant, cardBrandFilter)
            }

            4 -> {
                // The providers map to the constructor's parameters in order: wallet config, a
                // Boolean, a function and a set.
                return CheckoutHandler(

                    firstProvider.get() as WalletConfig,
                    secondProvider.get() as Boolean,
                    thirdProvider.get() as Function0<*>,
                    fourthProvider.get() as Set<*>

                )
            }
            5 -> {
                val messaging = firstProvider.get() as MessagingComponent
                // A new MessagingComponent(11) is created on every get rather than injected, and
                // it is passed next to the injected one.
                val defaultMessaging = MessagingComponent(11)
                return FeatureService(
                    messaging,
                    defaultMessaging,
                    secondProvider.get() as AppSettings,
                    thirdProvider.get() as CacheStore,
                    fourthProvider.get() as DataRepository
                )
            }
            else -> {
                // Used for every kind other than 0 to 5, including negative values.
                return FeatureManager(
                    firstProvider.get() as EntryStore,
                    secondProvider.get() as RemoteClient,
                    thirdProvider.get() as DataRepository,
                    fourthProvider.get() as FeatureConfig
                )
            }
        }
    }
}
