/*
 * Wires a graph of providers from the caller's context, coroutine contexts, flags and callbacks,
 * and returns the HandlerRegistry built from it. Plain values are wrapped with InstanceProvider.of
 * and factories with ScopedProvider.wrap, then passed into later factories. Action classes are
 * mapped to handler providers, and the registry factory takes that map with the core and analytics
 * providers. Because the auth and network factories need the registry before it exists, they
 * receive a placeholder whose delegate is assigned only after the registry provider is built; the
 * registry is then obtained through that placeholder.
 */
package app.payment3

import android.content.Context
import app.actions.BrowserAction
import app.actions.ChallengeAction
import app.actions.ChallengeResultAction
import app.actions.ChallengeStartAction
import app.actions.ConfirmAction
import app.actions.DisplayAction
import app.actions.FingerprintAction
import app.actions.RedirectAction
import app.actions.SdkAction
import app.actions.VerifyAction
import app.actions.VoucherAction
import app.analytics.AnalyticsReporterFactory
import app.analytics.PaymentAnalyticsRequestFactory
import app.challenge.ChallengeHandlerFactory
import app.defaults.DefaultConfigFactory
import app.dispatch2.ApplicationServiceFactory
import app.dispatch2.AuthServiceFactory
import app.dispatch2.CoreServiceFactory
import app.dispatch2.NetworkServiceFactory
import app.external.ExternalHandlerFactory
import app.launch.RegistryFactory
import app.logging.LoggingModule
import app.network.RequestExecutorFactory
import app.providers.InstanceProvider
import app.providers.MapProvider
import app.providers.ScopedProvider
import app.registry.HandlerRegistry
import app.registry.IntentHandlerFactory
import app.support.SupportModule
import kotlin.coroutines.CoroutineContext

object PaymentComponentFactory {
    @JvmStatic
    fun create(
        context: Context,
        paymentAnalyticsRequestFactory: PaymentAnalyticsRequestFactory,
        enableLogging: Boolean,
        workContext: CoroutineContext,
        uiContext: CoroutineContext,
        threeDs1IntentReturnUrlMap: Map<*, *>,
        publishableKeyProvider: () -> Any?,
        productUsage: Set<*>,
        isInstantApp: Boolean,
        isFlowController: Boolean,
    ): HandlerRegistry {
        val supportModule = SupportModule(1)
        val loggingModule = LoggingModule(19)
        // Placeholder whose target is set once the registry provider exists.
        val registryDelegate = CoreServiceFactory()
        // Takes the placeholder, not the registry provider, because the registry provider is only
        // created further down.
        val authProvider = ScopedProvider.wrap(AuthServiceFactory(registryDelegate, 13))
        val coreProvider = ScopedProvider.wrap(CoreServiceFactory(authProvider, 5))
        val contextProvider = InstanceProvider.of(context)
        val applicationProvider = ScopedProvider.wrap(ApplicationServiceFactory(contextProvider, 3))
        // Receives the same placeholder, so the network service can reach the registry once the
        // delegate is set.
        val networkProvider = ScopedProvider.wrap(NetworkServiceFactory(registryDelegate, applicationProvider, 4))
        val enableLoggingProvider = InstanceProvider.of(enableLogging)
        // The same factory class is reused with the logging module and logging flag as its inputs,
        // producing the logger given to the request executor.
        val loggerProvider = ScopedProvider.wrap(NetworkServiceFactory(loggingModule, enableLoggingProvider, 1))
        val workContextProvider = InstanceProvider.of(workContext)
        // Left unwrapped and passed as-is to both the analytics reporter and the intent handler
        // factory.
        val requestExecutorFactory = RequestExecutorFactory(loggerProvider, workContextProvider, 1)
        val analyticsRequestFactoryProvider = InstanceProvider.of(paymentAnalyticsRequestFactory)
        val uiContextProvider = InstanceProvider.of(uiContext)
        val publishableKeyInstanceProvider = InstanceProvider.of(publishableKeyProvider)
        val isInstantAppProvider = InstanceProvider.of(isInstantApp)
        val analyticsReporterProvider = ScopedProvider.wrap(
            AnalyticsReporterFactory(
                networkProvider,
                authProvider,
                requestExecutorFactory,
                analyticsRequestFactoryProvider,
                enableLoggingProvider,
                uiContextProvider,
                publishableKeyInstanceProvider,
                isInstantAppProvider
            )
        )
        // A separate wrapped provider over the auth provider, which backs the confirm handler
        // below.
        val supportServiceProvider = ScopedProvider.wrap(CoreServiceFactory(authProvider, 6))
        // Not wrapped in ScopedProvider, unlike the other handler providers put into the map.
        val confirmHandlerFactory = CoreServiceFactory(supportModule, supportServiceProvider, 10)
        val returnUrlMapProvider = InstanceProvider.of(threeDs1IntentReturnUrlMap)
        val workContextFactory = ApplicationServiceFactory(workContextProvider, 2)
        val intentHandlerProvider = ScopedProvider.wrap(
            IntentHandlerFactory(
                networkProvider,
                requestExecutorFactory,
                analyticsRequestFactoryProvider,
                enableLoggingProvider,
                uiContextProvider,
                returnUrlMapProvider,
                publishableKeyInstanceProvider,
                isInstantAppProvider,
                applicationProvider,
                workContextFactory
            )
        )
        // Built on top of the intent handler provider, so challenge handling depends on it.
        val challengeHandlerProvider = ScopedProvider.wrap(
            ChallengeHandlerFactory(intentHandlerProvider, coreProvider, contextProvider, 2)
        )
        val defaultConfigProvider = ScopedProvider.wrap(DefaultConfigFactory)
        val productUsageProvider = InstanceProvider.of(productUsage)
        val externalHandlerProvider = ScopedProvider.wrap(
            ExternalHandlerFactory(
                defaultConfigProvider,
                enableLoggingProvider,
                publishableKeyInstanceProvider,
                productUsageProvider,
                4
            )
        )
        // Eleven action classes are registered: five share the intent handler provider, four share
        // the challenge handler provider, and confirm and SDK actions each have their own.
        val handlerMapBuilder = MapProvider.builder(0)
        handlerMapBuilder.put(ConfirmAction::class.java, confirmHandlerFactory)
        handlerMapBuilder.put(RedirectAction::class.java, intentHandlerProvider)
        handlerMapBuilder.put(DisplayAction::class.java, intentHandlerProvider)
        handlerMapBuilder.put(BrowserAction::class.java, intentHandlerProvider)
        handlerMapBuilder.put(ChallengeAction::class.java, challengeHandlerProvider)
        handlerMapBuilder.put(ChallengeResultAction::class.java, challengeHandlerProvider)
        handlerMapBuilder.put(ChallengeStartAction::class.java, challengeHandlerProvider)
        handlerMapBuilder.put(FingerprintAction::class.java, challengeHandlerProvider)
        handlerMapBuilder.put(VoucherAction::class.java, intentHandlerProvider)
        handlerMapBuilder.put(VerifyAction::class.java, intentHandlerProvider)
        handlerMapBuilder.put(SdkAction::class.java, externalHandlerProvider)
        val handlerMap = handlerMapBuilder.build()
        val isFlowControllerProvider = InstanceProvider.of(isFlowController)
        // Everything assembled above, including the handler map, feeds into this provider; the
        // placeholder stays unset until the next step.
        val registryProvider = ScopedProvider.wrap(
            RegistryFactory(coreProvider, analyticsReporterProvider, handlerMap, isFlowControllerProvider, contextProvider)
        )
        // The placeholder may be assigned only once; finding a delegate already present throws
        // IllegalStateException.
        if (registryDelegate.delegate != null) {
            throw IllegalStateException()
        }
        registryDelegate.delegate = registryProvider
        // Resolving through the placeholder returns the registry's instance; the cast throws
        // ClassCastException if the provider yields anything else.
        return registryDelegate.get() as HandlerRegistry
    }
}
