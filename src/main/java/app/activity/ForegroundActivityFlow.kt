/*
 * Builds a single result from the provider's controller: its foreground activity stream is
 * filtered, mapped and cut to its first item, then passed through a fixed chain of steps that use
 * updateType, action and this flow. Every stage is wrapped by AssemblyHooks before the next stage
 * takes it as input, so the stages run in the order they are written.
 */
package app.activity

import app.callbacks.ControllerStep
import app.dispatch6.BoundCallback
import app.driver.online.ControllerAction
import app.format.CardFormatter
import app.logging.ProviderFactory
import app.misc.ActivityFunctions
import activity.ForegroundActivityMonitor
import app.payment3.AssemblyHooks
import app.reactive.SingleResult
import app.reactive.stream.StreamOperator
import app.reactive.stream.StreamTransform
import app.util.ChallengeStateFactory

class ForegroundActivityFlow(
    @JvmField val provider: ProviderFactory
) {

    @JvmField
    val logger = CardFormatter.forClass(ForegroundActivityFlow::class.java)

    /**
     * The controller comes from provider.get() on every call. The same object is then used both as
     * the monitor and, in the later stage, as the UpdateController.
     */
    fun observeUpdates(updateType: UpdateType, action: String): SingleResult {
        val controller = provider.get() as UpdateController
        // The provider must return a ForegroundActivityMonitor, because the cast throws otherwise;
        // its foreground activity stream feeds the whole chain.
        val defaultController = controller as ForegroundActivityMonitor
        val activities = AssemblyHooks.hookStream(
            StreamOperator(defaultController.foregroundActivityObservable, ActivityFunctions.ACTIVITY_FILTER, 5)
        )
        // first matching foreground activity as a single result
        val firstActivity = AssemblyHooks.hookStream(
            StreamTransform(activities, ActivityFunctions.ACTIVITY_MAPPER, 3)
        ).toSingleResult()
        // The monitor and updateType go into the first step after the activity is found.
        val checked = AssemblyHooks.hookSingle(
            a70.m(firstActivity, ControllerAction(5, defaultController, updateType, false), 0)
        )
        val mapped = AssemblyHooks.hookSingle(a70.k_2(checked, ChallengeStateFactory(26), 1))
        val typed = AssemblyHooks.hookSingle(a70.m(mapped, BoundCallback(updateType, 14), 1))
        val logged = AssemblyHooks.hookSingle(a70.k_2(typed, BoundCallback(this, 15), 0))
        // Only this stage receives action, and it gets the controller as an UpdateController
        // rather than as the monitor.
        val handled = AssemblyHooks.hookSingle(a70.m(logged, ControllerStep(20, controller, action), 2))
        return AssemblyHooks.hookSingle(a70.k_2(handled, ChallengeStateFactory(27), 2))
    }

}
