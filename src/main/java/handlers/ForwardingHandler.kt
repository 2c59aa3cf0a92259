/*
 * Implements several callback interfaces in one class: each entry point casts `target` to the type
 * it needs and delegates to it. The constructors set `kind` and `target`, and some of them derive
 * `target` from their argument. Only `accept` branches on `kind`; the other methods use `target`
 * directly. The navigation callbacks work on a `FlowScreen`'s navigator and its screen state.
 */
package handlers

import analytics.AnalyticsInfoSource
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import data.Repository
import data.RepositoryTask
import data.SourceTask
import history.BackStack
import app.model.Destination
import monitoring.ErrorReporter
import monitoring.RootStatus
import navigation.StepCallbacks
import presets.PresetsObserver
import screen.BaseScreen
import screen.FlowScreen
import security.PreferenceStore
import security.SecurityPreferences
import source.DataSource
import state.ScreenState
import ui.PresetsController
import views.PresetsContainer
import java.util.Collections
import java.util.Objects

class ForwardingHandler : gn.a_2<Any?, Any?>, p60.h_2<Any?, Any?>, p60.f_2<Any?>, rl.f_2, StepCallbacks {

    /** Selects which of the shared entry points this instance serves. */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * Leaves `target` null until it is assigned directly.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(source: AnalyticsInfoSource) {
        kind = 4
        target = source
        // Registers the source under this tag when the handler is created.
        source.register("ANALYTICS_INFO_UPDATED_TAG")
    }

    constructor(produceNewData: Function1<*, *>) {
        kind = 23
        target = produceNewData
    }

    constructor(quirks: androidx.camera.core.impl.Quirks) {
        kind = 11
        // Stores the quirk instance, or null when the quirks hold none.
        target = quirks.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
    }

    constructor(entityMap: HashMap<*, *>) {
        kind = 10
        // Read-only view: writes through it throw UnsupportedOperationException, but later changes
        // to `entityMap` still show through it.
        target = Collections.unmodifiableMap(entityMap)
    }

    override fun accept(value: Any?) {
        when (kind) {
            7 -> {
                val observer = target as PresetsObserver
                // Fails with NullPointerException on a null value; otherwise the value itself is
                // not used, and the selection is cleared with null.
                Objects.requireNonNull(value, "value is null")
                ((observer.controller as PresetsController).container as PresetsContainer).selection.update(null)
            }
            else -> {
                // Every kind other than 7 takes this path: it stores UNKNOWN as the root status
                // and reports the timeout.
                SecurityPreferences.save(target as PreferenceStore, "IS_ROOTED_KEY", RootStatus.UNKNOWN)
                ErrorReporter.report(Throwable("Can't check if device is rooted, took more than 1000 ms to check, skipping..."))
            }
        }
    }

    override fun apply_2(value: Any?): Any? {
        val arguments = value as Array<*>
        // For example, a two-element array throws "Array of size 3 expected but got 2".
        if (arguments.size != 3) {
            throw IllegalArgumentException("Array of size 3 expected but got " + arguments.size)
        }
        return (target as p60.g_2<Any?, Any?, Any?, Any?>).e(arguments[0], arguments[1], arguments[2])
    }

    override fun d(key: String?): String? {
        // A missing key yields null; a non-String value throws ClassCastException.
        return (target as Map<*, *>)[key] as String?
    }

    override fun getAll(): Map<*, *> {
        return target as Map<*, *>
    }

    override fun onClose() {
        (target as FlowScreen).navigator().close()
    }

    override fun onRestart() {
        val screen: BaseScreen = target as FlowScreen
        val state: ScreenState = screen.state
        // Marks a refresh as pending before clearing all three lists and triggering the update.
        state.refreshState.pending = true
        state.primaryList.reset()
        screen.state.secondaryList.reset()
        screen.state.extraList.reset()
        screen.state.refreshState.update(true)
    }

    override fun start(): m60.a_2 {
        return (target as FlowScreen).state.repository.load()
    }

    override fun refresh(): m60.a_2 {
        val state: ScreenState = (target as FlowScreen).state
        // Clears the loaded flag before the load and sync tasks below are built.
        state.primaryList.loaded = false
        val repository: Repository = state.repository
        val first = app.payment3.q_2.b(v60.g_2(RepositoryTask(repository, 1), 0))
        val source: DataSource = repository.source
        val second = repository.sync(SourceTask(source, 0), SourceTask(source, 1))
        // Combines the repository load task with the source sync into the single task that is
        // returned.
        val merged = m60.a_2.g(first, second)
        return app.payment3.q_2.b(v60.b_2(merged))
    }

    override fun onBack() {
        val screen: BaseScreen = target as FlowScreen
        val history: BackStack? = screen.navigator().history
        val current: Destination? = screen.navigator().current
        val size = history?.size() ?: 0
        // Traces: no history gives size 0, so the handler closes; size 1 with a current
        // destination closes; size 1 with no current destination, or size 2 and above, falls
        // through to the reset below. Unlike `onRestart`, the reset here leaves `extraList`
        // untouched.
        if (size <= 1 && (current != null || size != 1)) {
            screen.navigator().close()
            return
        }
        val state: ScreenState = screen.state
        state.refreshState.pending = true
        state.primaryList.reset()
        screen.state.secondaryList.reset()
        screen.state.refreshState.update(true)
    }

    /**
     * Every kind returns the default Object representation.
     */
    override fun toString(): String {
        return when (kind) {
            else -> super.toString()
        }
    }

    override fun v(value: Any?): Any? {
        return parseEndpointConfig(value as tn.c_2?)
    }

    fun parseEndpointConfig(config: tn.c_2?): qp.b_2? {
        if (config != null) {
            val maxActiveEndpoints = fn.a_2.e(config.m("max_active_endpoints", null))
            val throttleConfig = (target as r40.g_2).g(config.l("throttle_config"))
            // Only build a config when at least one value is present.
            if (!zo.a_2.a(maxActiveEndpoints, throttleConfig)) {
                // Only the non-null values are copied onto the new config.
                val endpointConfig = qp.b_2()
                if (maxActiveEndpoints != null) {
                    endpointConfig.b = maxActiveEndpoints
                }
                if (throttleConfig != null) {
                    endpointConfig.c = throttleConfig
                }
                return endpointConfig
            }
        }
        // Also reached when `config` is null.
        return null
    }
}
