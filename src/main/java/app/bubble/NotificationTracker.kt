/*
 * Runs one of two notification features chosen by mode. Mode 0 keeps a NotificationStore,
 * subscribes to incoming offers, offer updates and post actions, runs a periodic task, and records
 * dismissed tags with their time in memory and in storage, pruning them when disabled. Mode 1
 * holds a launcher Intent and follows current offers bound to the processor. Each mode keeps its
 * subscriptions in its own container, released in onDisable.
 */
package app.bubble

import android.content.Context
import android.content.Intent
import app.booking.FilterPredicate
import app.expiry.ExpiryPredicate
import app.order3.EnumPairFactory
import app.feature.Feature
import app.misc.MultiHandler
import storage.KeyValueStorage as PrefsStore
import app.notifications.NotificationStore
import app.service.ServiceProcessor as Processor
import app.processor.ProcessorBinding
import theme.config.StorageMaps
import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2
import com.lanviren.taxi.driver.DriverApp
import com.lanviren.taxi.driver.DriverLauncherActivity
import driver.bubble.PeriodicTask
import java.util.HashMap
import java.util.concurrent.TimeUnit

class NotificationTracker(
    context: DriverApp,
    // Selects which of the two behaviours this instance performs.
    private val mode: Int,
) : Feature {
    private val disposables: n60.b_2
    val context: Context
    // A NotificationStore in mode 0, the launcher Intent in mode 1.
    val holder: Any

    init {
        when (mode) {
            1 -> {
                this.context = context
                disposables = n60.b_2(0)
                val intent = Intent(context, DriverLauncherActivity::class.java)
                intent.setAction("android.intent.action.MAIN")
                intent.addCategory("android.intent.category.LAUNCHER")
                intent.setFlags(268435456)
                holder = intent
            }
            else -> {
                disposables = n60.b_2(0)
                this.context = context
                holder = NotificationStore(PrefsStore(context))
            }
        }
    }

    override fun onDisable(processor: Processor) {
        when (mode) {
            0 -> {
                // The container is passed to i0_2.b before the cleared map is pruned and saved.
                i0_2.b(disposables)
                pruneCleared()
            }
            else -> disposables.e()
        }
    }

    override fun onEnable(processor: Processor) {
        when (mode) {
            0 -> {
                val component = processor.component
                val offersInteractor = component.offersInteractor.get()
                val offerSource = component.offerSource.get()

                val incomingOffers = offersInteractor.incomingOffers()
                val incomingObserver = u60.i_2(FeatureConsumer(this, 2), r60.f_2.f)
                incomingOffers.d(incomingObserver)

                val offerUpdates = offerSource.offerUpdates()
                val updatesObserver = u60.i_2(MultiHandler(this, 28), r60.f_2.f)
                offerUpdates.d(updatesObserver)

                val postActions = offerSource.postActions()
                val actionsObserver = u60.i_2(OfferPostAction(), r60.f_2.f)
                postActions.d(actionsObserver)

                // All three observers share the container released in onDisable.
                disposables.d(incomingObserver, updatesObserver, actionsObserver)
                disposables.d(
                    processor.scheduler().e(PeriodicTask(this, 17), 0L, 3_600_000L, TimeUnit.MILLISECONDS)
                )
            }
            else -> {
                val currentOffers = processor.component.offersInteractor.get().currentOffers()
                // Current offers are combined with the processor through ProcessorBinding before
                // FeatureConsumer mode 3 receives them.
                val boundOffers = app.payment3.q_2.e(z60.c_2(currentOffers, ProcessorBinding(processor), 5))
                val observer = u60.i_2(FeatureConsumer(this, 3), r60.f_2.f)
                boundOffers.d(observer)
                disposables.b(observer)
            }
        }
    }

    /**
     * Only valid in mode 0: in mode 1 the holder is an Intent and the cast throws.
     */
    fun dismiss(tag: String) {
        val store = holder as NotificationStore
        val now = System.currentTimeMillis()
        val prefs = store.prefs as PrefsStore
        // The stored map is reread and the tag stamped with the current time, so a repeat
        // dismissal just moves the time forward.
        val cleared = StorageMaps.read(prefs, "cleared_notifications", EnumPairFactory(21))
        cleared[tag] = now
        StorageMaps.write(prefs, "cleared_notifications", cleared)
        (store.cleared as HashMap<String, Long>)[tag] = now
        val notificationManager = y4.w_2(context)
        // The cancel uses the tag with id 0.
        notificationManager.b.cancel(tag, 0)
    }

    fun pruneCleared() {
        val store = holder as NotificationStore
        val now = System.currentTimeMillis()
        val cleared = store.cleared as HashMap<String, Long>
        // Entries are removed by the predicate built from the current time; the in-memory result
        // then overwrites the stored map.
        cleared.entries.removeIf(FilterPredicate(ExpiryPredicate(1, now), 2))
        StorageMaps.write(store.prefs as PrefsStore, "cleared_notifications", cleared)
    }
}
