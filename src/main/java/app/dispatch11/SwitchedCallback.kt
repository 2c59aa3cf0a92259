/*
 * Several callback interfaces are served by one class: the constructor's target object and integer
 * kind pick, on each call, which branch runs and what type target is cast to. Most methods switch
 * on kind, and any unmatched kind falls to an else branch that casts target to yet another type.
 * Pairing a target with the wrong kind therefore throws ClassCastException. apply builds reactive
 * chains for mappers, requests, feature checks, cache clearing and flow steps, while b runs SQLite
 * transactions against an event store. Kind 8 creates a second instance of kind 9 as its
 * containment check, so those two kinds depend on each other.
 */
package app.dispatch11

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.lanviren.taxi.design.customviews.textfield.TextFieldLayout

import express.libya.driver.R

import actions.TargetAction
import binding.ItemBinder
import binding.ItemHolder
import buttons.LoadingButton
import caches.CacheAction
import caches.ClearableStore
import calls.BoundCall
import app.commands.Command
import dialogs.ChoiceDialog
import dialogs.ResultListener
import entries.FlowEntry
import app.bus.Event as ResultEvent
import families.MembershipMapper
import app.signup.FormPresenter
import app.ui.taxi.DriverSheetFragment
import features.Feature
import flow.AttachResult
import flow.FlowController
import flow.FlowItemFactory
import flow.FlowStepController
import flowitems.FlowItem
import handlers.CommandHandler
import holders.PaymentOptionHolder
import hosts.PairedFunction
import hosts.ScreenHost
import iconutils.IconBinder
import inflation.TextFieldAttacher
import lambdas.PairLambda
import lambdas.TripleLambda
import app.collections.ListUtils
import mappers.ItemMapper
import mappers.ItemSummaryMapper
import app.connection.MappingFunction
import model.TrackedEvent
import app.ui.events.MenuEntry
import protocol.EntryType
import protocol.FamilyInfo
import protocol.ProtocolEntry
import protocol.ProtocolItem
import protocol.ProtocolRequest
import protocol.ProtocolValue
import queries.QueryCallable
import requests.RequestSender
import results.FamilyResult
import selections.InputSelection
import selectors.IndexedSelector
import state.FeatureChecker
import app.payment4.PaymentCoordinator
import state.SessionCache
import state.ValueSaver
import app.api.Step
import tasks.TaskFactory
import textfields.TextFieldContainer
import tracking.EventClock

import java.util.Objects
import java.util.Optional
import java.util.concurrent.CountDownLatch

import okhttp3.EventListener
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver

/**
 * Implements several callback interfaces at once; [kind] selects which operation
 * runs on the captured [target].
 */
class SwitchedCallback(val target: Any, val kind: Int) :
    p60.h_2<Any?, Any?>, ResultListener, p60.f_2<Any?>, p60.i_2<Any?>, ya.b_2<Any?>,
    Continuation<Any?, Any?>, TextFieldAttacher, ItemBinder, EventListener.Factory, Resolver<Any?>
{
    /**
     * Adds the inflated view to the container and stores the layout, hint, edit text and assistive
     * hint in its references before showing it; view must be a TextFieldLayout or the cast throws.
     */
    override fun attachTextField(view: View) {
        val container = target as TextFieldContainer

        container.addView(view)

        container.layoutRef.set(view as TextFieldLayout)
        container.hintRef.set(view.findViewById(R.id.text_field_hint))
        container.editTextRef.set(view.findViewById(R.id.text_field_edit_text))
        container.assistiveHintRef.set(view.findViewById(R.id.text_field_assistive_hint))

        val textFieldLayout: View = view

        // Alpha starts at zero so the animation below fades from 0 to 1 over 200 ms; without this
        // the animator would begin at the current alpha and no fade would show.
        textFieldLayout.alpha = 0f

        view.animate().alpha(1f).setDuration(200).start()
    }

    /**
     * Each branch casts target and t to the types its kind expects; kinds not listed here (for
     * example 6) take the else branch and need a FlowStepController target and a Step argument.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        0 -> (target as ItemMapper).map(t as ProtocolItem)
        1 -> (target as ItemSummaryMapper).map(t as ProtocolItem)
        2 -> {
            val mapper = target as MembershipMapper
            val info = t as FamilyInfo
            val family = info.family

            // Each membership is mapped through MappingFunction built on the mapper with code 21,
            // and the mapped list is paired with the family in the result.
            val families = ListUtils.map(info.memberships, MappingFunction(mapper, 21))

            FamilyResult(family, families)
        }
        4 -> {
            val sender = target as RequestSender
            val request = t as ProtocolRequest
            val call = BoundCall(6, sender, request)
            app.payment3.q_2.b(v60.f_2(call, 2))
        }
        7 -> {
            val saver = target as ValueSaver
            val value = t as ProtocolValue
            val repository = saver.repository
            val call = BoundCall(9, repository, value)
            val completable = app.payment3.q_2.b(v60.f_2(call, 2))
            val predicate = r60.f_2.g
            val errorCompleted = app.payment3.q_2.b(a70.o_2(6, completable, predicate))
            Objects.requireNonNull(value, "completionValue is null")
            app.payment3.q_2.f(a70.w_2(errorCompleted, null, value, 1))
        }
        8 -> {
            val checker = target as FeatureChecker
            val feature = t as Feature
            val items = checker.source.load()
            // A kind-9 instance holding the feature serves as the function applied to the loaded
            // items, so the check below runs on whatever collection the source yields.
            val containsFeature = SwitchedCallback(feature, 9)
            app.payment3.q_2.d(a70.s_2(items, containsFeature, 0))
        }
        9 -> {
            val feature = target as Feature
            // Membership uses Collection.contains, so equality is by equals, not identity; a
            // missing feature yields x60.m.a instead of wrapping the feature.
            if ((t as Collection<*>).contains(feature)) m60.h_2.j(feature) else app.payment3.q_2.d(x60.m.a)
        }
        10 -> {
            val cache = target as SessionCache
            val disposables = cache.disposables
            // Each requireNonNull throws before any action is built, so a null cache aborts the
            // whole clear rather than clearing only part of the session.
            Objects.requireNonNull(disposables)
            val clearDisposables = app.payment3.q_2.b(v60.f_2(CacheAction(disposables, 5), 2))
            val primaryCache = cache.primaryCache
            Objects.requireNonNull(primaryCache)
            val clearPrimary = app.payment3.q_2.b(v60.f_2(TargetAction(primaryCache, 22), 2))
            val secondaryCache = cache.secondaryCache
            Objects.requireNonNull(secondaryCache)
            val clearSecondary = app.payment3.q_2.b(v60.f_2(TargetAction(secondaryCache, 22), 2))
            val store = cache.storeHolder.store as ClearableStore
            Objects.requireNonNull(store)
            val clearStore = app.payment3.q_2.b(v60.f_2(TargetAction(store, 29), 2))
            // The four actions are passed in the order disposables, primary cache, secondary
            // cache, store.
            m60.a_2.g(*arrayOf(clearDisposables, clearPrimary, clearSecondary, clearStore))
        }
        12 -> {
            val handler = target as CommandHandler
            val command = t as Command
            val call = BoundCall(11, handler, command)
            app.payment3.q_2.b(v60.f_2(call, 2))
        }
        25 -> {
            val controller = target as FlowController
            val result = t as FamilyResult
            val validator = controller.validator
            val items = result.items as List<*>
            // The validator and the result's items are captured together here, and AttachResult
            // then pairs the validated outcome with the original FamilyResult.
            val check = PairLambda(13, validator, items)
            val validated = app.payment3.q_2.f(a70.d_2(check, 1))
            val attach = AttachResult(result, 0)
            app.payment3.q_2.f(a70.m(validated, attach, 1))
        }
        26 -> {
            val factory = target as FlowItemFactory
            val entry = t as FlowEntry
            FlowItem(factory.presenter, factory.formatter, entry, 0)
        }
        else -> {
            // FlowStepController is held in a FlowController variable, so it must be a subtype of
            // it; the step store is queried, an element is picked with IndexedSelector(13), and
            // the controller is combined with the step.
            val controller: FlowController = target as FlowStepController
            val step = t as Step
            val stepStore = controller.stepStore
            val query = QueryCallable(stepStore, 11)
            val found = app.payment3.q_2.d(x60.f_2(query, 1))
            val selector = IndexedSelector(13)
            val single = app.payment3.q_2.d(x60.p_2(found, selector, 1)).c(Optional.empty<Any>())
            val combine = PairedFunction(4, controller, step)
            app.payment3.q_2.f(a70.m(single, combine, 1))
        }
    }

    /**
     * The class declares EventListener.Factory but kept no create: the factory that okhttp makes
     * of one listener gives that listener (target) to every call.
     */
    override fun create(call: okhttp3.Call): EventListener = target as EventListener

    /**
     * The task argument is never read; kind 17 only releases one count on the latch so a waiter
     * can proceed, and any other kind returns whatever TaskFactory.call produces.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        17 -> {
            (target as CountDownLatch).countDown()
            null
        }
        else -> (target as TaskFactory).call()
    }

    override fun b(): Any? = when (kind) {
        13 -> {
            // Reads the dropped-event counts into a client metrics object.
            val eventStore = target as xa.h_2
            val builder = com.google.firebase.messaging.p_2()
            builder.b = null
            builder.c = ArrayList<Any?>()
            builder.d = null
            builder.a = ""
            val droppedBySource = HashMap<Any?, Any?>()
            val database: SQLiteDatabase = eventStore.a()
            // setTransactionSuccessful runs only after the query returns, so an exception reaches
            // endTransaction unmarked and SQLite rolls the transaction back.
            database.beginTransaction()
            val clientMetrics = try {
                val metrics = xa.h_2.j(
                    database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()),
                    TripleLambda(eventStore, droppedBySource, builder, 21)
                ) as ta.a_2
                database.setTransactionSuccessful()
                metrics
            } finally {
                database.endTransaction()
            }
            clientMetrics
        }
        14 -> {
            // Records events older than the cut-off as dropped, then deletes them.
            val eventStore = target as xa.h_2
            // Worked example: if eventStore.b.b() gives 10000 and eventStore.d.d is 3000, cutoff
            // is 7000 and only rows with timestamp_ms below 7000 are counted and deleted.
            val cutoff = eventStore.b.b() - eventStore.d.d
            val database: SQLiteDatabase = eventStore.a()
            database.beginTransaction()
            val deleted = try {
                // The same argument array feeds both the SELECT and the DELETE, so within one
                // transaction the counts recorded match the rows removed.
                val args = arrayOf(cutoff.toString())
                val cursor: Cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args)
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        // Each transport group passes its row count, the reason MESSAGE_TOO_OLD
                        // and its transport name to eventStore.g.
                        eventStore.g(count, metrics.DropReason.MESSAGE_TOO_OLD, transportName)
                    }
                } finally {
                    cursor.close()
                }
                // delete returns the number of rows removed, and that count becomes this branch's
                // result.
                val delete = database.delete("events", "timestamp_ms < ?", args)
                database.setTransactionSuccessful()
                delete
            } finally {
                database.endTransaction()
            }
            deleted
        }
        15 -> {
            val eventStore = (target as a40.e0_2).i as xa.h_2
            val database: SQLiteDatabase = eventStore.a()
            database.beginTransaction()
            try {
                // Both statements share one transaction, so the dropped-event rows are cleared
                // only together with the last_metrics_upload_ms update, or neither is applied.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                    eventStore.b.b())
                    .execute()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }
        else -> {
            val initializer = target as gj.j_2
            @Suppress("UNCHECKED_CAST")
            val contexts = (initializer.b as xa.h_2).c(IndexedSelector(12)) as Iterable<qa.i_2>
            // Each context from the store's c call is passed to H with 1 and false, one at a time
            // in iteration order.
            for (context in contexts) {
                (initializer.c as xg.d_2).H(context, 1, false)
            }
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(item: Any?, holder: ItemHolder?) {
        // The payment option's ordinal selects both the icon name and the title; for example,
        // ordinal 2 gives "IC_STRIPE_CONNECT" and stripeConnectTitle, while ordinals above 3 get a
        // null icon name and the enum's toString as label.
        val button = target as LoadingButton<Boolean>
        val paymentItem = item as MenuEntry
        val optionHolder = holder as PaymentOptionHolder

        val iconView = optionHolder.key
        val iconSource = button.iconSource
        val ordinal = paymentItem.coin.ordinal
        IconBinder.bind(
            iconSource,
            when (ordinal) {
                0 -> "IC_CARD_SMALL"
                1 -> "IC_COINS"
                2 -> "IC_STRIPE_CONNECT"
                3 -> "IC_HISTORY"
                else -> null
            },
            iconView)

        val label = optionHolder.message
        val option = paymentItem.coin
        val texts = button.texts()
        val text = when (option.ordinal) {
            0 -> texts.cardTitle()
            1 -> texts.coinsTitle()
            2 -> texts.stripeConnectTitle()
            3 -> button.historyTexts().historyTitle()
            else -> option.toString()
        }
        label.setText(text)

        // The scanIn view is shown or hidden according to the entry's finish flag.
        optionHolder.scanIn.setVisible(paymentItem.finish)
    }

    /**
     * The completer is handed to task.a.h.e and task.b.b is set to true; CallbackToFutureAdapter
     * uses the returned string as the future's debug tag.
     */
    override fun attachCompleter(controller: Completer<Any?>): Any {
        val task = target as y.b0_2
        task.a.h.e(controller)
        task.b.b = true

        return "AePreCapture"
    }

    override fun onResult(event: ResultEvent) {
        when (kind) {
            3 -> {
                val dialog = target as ChoiceDialog
                // Keys are matched by identity (===) against the event; no checkable items or no
                // matching option ends the call silently.
                val items = dialog.onCheckItems ?: return
                val option = items.find { it.key === event } ?: return
                val selection = dialog.onClicks
                // When the current selection is an input choice for this same event, its input
                // function is applied to onVisibles and that value is sent instead of the option's
                // list value.
                if (selection is InputSelection && selection.choice.key === event) {
                    dialog.variable?.accept(selection, selection.input.apply(dialog.onVisibles))
                    return
                }
                dialog.variable?.accept(selection, option.onList.get())
            }
            else -> (target as ScreenHost).onBind.finish()
        }
    }

    override fun test(rank: Any?): Boolean {
        if (kind == 6) {
            // A wallet transaction passes the filter (target) made between its from and to, each
            // bound inclusive and a missing bound open.
            val filter = target as app.api.TransactionFilter
            val time = (rank as app.api.WalletEntry).time
            // Worked example: with from 100 and to 200, a time of 200 passes and 201 fails; with
            // from null, only the upper bound applies.
            return (filter.from == null || time >= filter.from!!) && (filter.to == null || time <= filter.to!!)
        }
        val type = target as EntryType

        // Entry types are compared by identity, so an equal but distinct EntryType instance does
        // not match.
        return (rank as ProtocolEntry).type === type
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(ttsUrl: Any?) {
        when (kind) {
            5 -> {
                val selectionState = target as PaymentCoordinator
                // Both streams receive an empty Optional, which resets the two values together.
                selectionState.firstValues.onNext(Optional.empty<Any>())
                selectionState.secondValues.onNext(Optional.empty<Any>())
            }
            11 -> (target as m70.h_2<Any?>).onNext(ttsUrl)
            18 -> ((target as FormPresenter).presenter as DriverSheetFragment).fareSheet.setValue(null)
            else -> {
                val clock = target as EventClock
                val isSynced = ttsUrl as Boolean
                val pendingEvents = clock.pendingEvents

                // A false flag leaves the pending events queued and the clock unchanged.
                if (isSynced) {
                    clock.isTimeSynced = true
                    val serverTimeMillis = clock.serverTimeProvider.get() as Long
                    val timeSyncer = clock.timeSyncer
                    val currentTimeMillis = System.currentTimeMillis()
                    val curTimeMs = synchronized(timeSyncer) {
                        // Held under the syncer's lock, this throws whenever a request is newer
                        // than the last completed sync.
                        if (timeSyncer.lastRequestTime > timeSyncer.lastSyncTime) {
                            throw RuntimeException("TimeSyncer is not initialized")
                        }
                        // Worked example: a current time of 1000 with an offset of 50 gives 1050;
                        // with a server time of 1000, timeOffset becomes 50.
                        currentTimeMillis + timeSyncer.offset()
                    }

                    clock.timeOffset = curTimeMs - serverTimeMillis

                    // The queued events are dispatched only after timeOffset is set so they use
                    // the corrected clock, and the list is cleared afterward so none is sent
                    // twice.
                    for (event in pendingEvents) {
                        clock.dispatch(event as TrackedEvent)
                    }
                    pendingEvents.clear()
                }
            }
        }
    }
}
