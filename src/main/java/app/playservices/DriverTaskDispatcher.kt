/*
 * Bundles many small callbacks into one class. In methods that serve several roles, kind picks the
 * branch, and first and second carry the values that each branch casts back to its own types.
 * Branches cover camera session and capture steps, build-info lookups, a file-ready hook, the Play
 * services dialog result, event loading with metadata from SQLite, and building a step-flow chain.
 * Every cast assumes the constructor received the matching kind and argument types. A mismatch
 * shows up as a ClassCastException when the method is called, not at construction.
 */
package app.playservices

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.binding.ActionConsumer
import app.dialog.ActionResult
import app.ui.taxi.ActivityFieldExtractor
import androidx.camera.core.FocusMeteringAction
import checks.CheckResultMapper
import checks.Checker
import com.google.firebase.FirebaseCommonRegistrar
import data.Record
import ef.o_2
import f0.s1_2
import app.dialog.ResultCallback
import files.FileMaster
import files.FileSlave
import app.util.g_2
import java.io.File
import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Function
import app.payment3.a9
import app.payment3.q_2
import app.payment3.z9_2
import l0.q0_2
import l0.w0_2
import l0.x0_2
import model.Item
import model.ItemUpdate
import app.dispatch8.j_2
import app.dispatch8.l
import o4.i_2
import p60.h_2
import presenter.ItemPresenter
import repository.RepositoryAction
import requests.StepRequest
import scope.Scopes
import state.EntryState
import state.FlowState
import steps.BaseStep
import steps.EntryFactory
import steps.LookupStep
import steps.ScopeTask
import steps.StateAction
import steps.StepRunner
import steps.StepTask
import tasks.RunnerTask
import tasks.ScopeAction
import tasks.ScopeFinisher
import u0.e_2
import usecase.StepUseCase
import w9.m
import x60.p_2
import xa.f_2
import app.camera3.d0_2
import app.camera3.g1_2
import app.camera3.l0_2
import app.camera3.m1_2
import app.camera3.t1_2
import app.camera3.z0_2

class DriverTaskDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any,
) : ResultCallback, f_2, h_2<Any, o_2>, o0.a_2, i_2<Any?>, p60.f_2<Any>, y9.k_2, files.FileReadyListener {
    /**
     * Ignores kind: first must be an ItemPresenter and second the Item. The value from j() on the
     * wrapped RepositoryAction for that item id is added to the presenter's disposables.
     */
    override fun accept(o: Any) {
        val presenter = first as ItemPresenter
        val item = second as Item
        val update = o as ItemUpdate
        val disposables = presenter.disposables
        val repository = presenter.repository
        disposables.b(
            q_2
                .b(
                    v60.f_2(
                        RepositoryAction(
                            repository,
                            item.id,
                            update,
                            5,
                        ),
                        2,
                    ),
                ).j(),
        )
    }
    override fun apply(o: Any): o_2 {
        when (kind) {
            9 -> {
                val session = first as t1_2
                val surfaces = second as ArrayList<*>
                val list = o as List<*>
                vd.b_2.a(
                    "SyncCaptureSessionBase",
                    "[$session] getSurface done with results: $list",
                )
                // An empty result list fails with IllegalArgumentException before any null check.
                return if (list.isEmpty()) {
                    l(
                        IllegalArgumentException("Unable to open capture session without surfaces"),
                        1
                    )
                } else {
                    // A null entry marks a surface that could not be obtained, and the same index
                    // in the captured surfaces list names it. For example, results [a, null, c]
                    // give index 1 and report surfaces[1] as closed. With no null, the whole list
                    // is passed on as the success value.
                    val failureSurface = list.indexOf(null)
                    if (failureSurface.toLong() != -1L) {
                        val deferrableSurface = surfaces[failureSurface] as x0_2
                        l(
                            w0_2(
                                "Surface closed",
                                deferrableSurface
                            ),
                            1,
                        )
                    } else {
                        j_2.c(list)
                    }
                }
            }
            5 -> {
                val control = first as z0_2
                val surface: x0_2 = second as s1_2
                // b() on the control runs before a() on the surface, and the returned value comes
                // from the control's n().
                control.b()
                surface.a()
                return control.n()
            }
            7 -> {
                val session = first as l0_2
                val completer = second as o4.k_2
                // Three seconds become 3000 ms, which are passed along with the completer and the
                // session's executor.
                val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
                val executor = session.c
                return z9_2.a(bi.f_2(completer, executor, timeoutMillis, 2))
            }
            else -> {
                val capture = first as l0.b_2
                val configs = second as ArrayList<*>
                val controller = capture.d as d0_2
                // Both settings come only from the first config, with 100 as the default quality
                // and 0 as the default rotation; requireNonNull throws if the stored value is
                // null.
                val jpegQuality = Objects.requireNonNull((configs[0] as q0_2).b.h(q0_2.j, 100) as Int?)!!
                val rotation = Objects.requireNonNull((configs[0] as q0_2).b.h(q0_2.i, 0) as Int?)!!
                val pipeline = (controller.b as y0.d_2).t
                // Without a pipeline the result is a failure value that carries the exception,
                // rather than a thrown error.
                return if (pipeline != null) {
                    val processor = pipeline.b as e_2
                    j_2.d(z9_2.a(u0.c_2(processor, jpegQuality, rotation)))
                } else {
                    l(Exception("Failed to take picture: pipeline is not ready."), 1)
                }
            }
        }
    }
    override fun g(container: m1_2): Any {
        val key = first as String
        val extractor = second as g_2
        val context = container.a(Context::class.java) as Context
        // The extractor's code chooses the value: 22 and 23 give SDK levels as text, 24 gives a
        // device type, and any other code gives the installer package name. Every null ends up as
        // an empty string under key.
        return zh.a_2(
            key,
            when (extractor.a) {
                22 -> context.applicationInfo?.targetSdkVersion?.toString()
                23 -> context.applicationInfo?.minSdkVersion?.toString()
                // Features are tested in this order, so a device that reports both television and
                // automotive is labelled tv.
                24 -> when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
                else -> context.packageManager.getInstallerPackageName(context.packageName)
                    ?.let { it.replace(' ', '_').replace('/', '_') }
            } ?: "",
        )
    }
    override fun l(completer: o4.h_2<Any?>): Any {
        when (kind) {
            6 -> {
                val session = first as l0_2
                val reference = second as AtomicReference<*>
                // The work is queued on an executor together with the caller's completer, and the
                // method returns a label string at once without waiting for it.
                a9.d().execute(
                    m(
                        session, reference, completer, 6,
                    ),
                )
                return "OnScreenFlashStart"
            }
            else -> {
                val control = first as g1_2
                val action = second as FocusMeteringAction
                control.b.execute(
                    m(
                        control,
                        completer,
                        action,
                        7,
                    ),
                )
                return "startFocusAndMetering"
            }
        }
    }
    override fun onFileReady(file: File) {
        val slave = first as FileSlave
        val master = second as FileMaster
        // Master and file are assigned before the callback runs, so onReady sees both; a null
        // onReady is skipped.
        slave.master = master
        slave.file = file
        val onReady = slave.onReady
        onReady?.let { callback ->
            callback.run()
        }
    }
    override fun onResult(action: ActionResult) {
        // Identity, not equality, decides here. Only the exact ActionResult captured in first
        // re-runs the Play services check on the gate in second; any other result finishes that
        // gate's activity.
        if (action === (this.first as ActionResult)) {
            (second as DriverLauncherGate).checkGooglePlayServices2()
        } else {
            (second as DriverLauncherGate).activity.finish()
        }
    }
    override fun applyValue(o: Any): Any {
        when (kind) {
            1 -> {
                val store = first as xa.h_2
                val context = second as qa.i_2
                val db = o as SQLiteDatabase
                // Events are fetched up to limit, first for the context's own priority and then
                // for each other priority in values() order, each getting only the room left. For
                // example, a limit of 100 with 60 first results asks the next priority for 40, and
                // the loop stops once the room reaches zero.
                val limit: Int = store.d.b
                val results = store.f(db, context, limit)
                for (nextPriority in na.d_2.values()) {
                    if (nextPriority != context.c) {
                        val remaining = limit - results.size
                        if (remaining <= 0) break
                        results += store.f(db, context.b(nextPriority), remaining)
                    }
                }
                val metadata = mutableMapOf<Long, MutableSet<xa.g_2>>()
                // Builds a comma-separated id list, for example ids 4, 7 and 9 give event_id IN
                // (4,7,9).
                val args = StringBuilder("event_id IN (")
                for (i in results.indices) {
                    args.append(results[i].a)
                    if (i < results.size - 1) {
                        args.append(',')
                    }
                }
                args.append(')')
                val cursor = db.query(
                    "event_metadata",
                    arrayOf(
                        "event_id",
                        "name",
                        "value"
                    ),
                    args.toString(),
                    null,
                    null,
                    null,
                    null
                )
                // Rows are grouped by event id into sets of name and value pairs, and the finally
                // block closes the cursor even if reading throws.
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        var data = metadata[eventId]
                        if (data == null) {
                            data = mutableSetOf()
                            metadata[eventId] = data
                        }
                        data.add(
                            xa.g_2(
                                cursor.getString(
                                    1
                                ),
                                cursor.getString(2)
                            )
                        )
                    }
                } finally {
                    cursor.close()
                }
                // Events without metadata are left as they are. Each other event is replaced in
                // place with a new entry that keeps its first two fields and takes a payload built
                // from oldValue.c through c(), one b(name, value) per pair, and a final c().
                val iterator = results.listIterator()
                while (iterator.hasNext()) {
                    val oldValue = iterator.next()
                    val set = metadata[oldValue.a] ?: continue
                    val newValue = oldValue.c.c()
                    for (datum in set) {
                        newValue.b(datum.a, datum.b)
                    }
                    iterator.set(
                        xa.b_2(
                            oldValue.a,
                            oldValue.b,
                            newValue.c()
                        )
                    )
                }
                return results
            }
            2 -> {
                val factory = first as EntryFactory
                val id = second as String
                val record = o as Record
                // Wraps the record with the factory's settings and the given id.
                return EntryState(record, factory.settings, id)
            }
            3 -> {
                val runner = first as StepRunner
                val useCase = second as StepUseCase
                val state = o as FlowState
                // A fresh scope is created on every call and shared by every action below, so all
                // of them work on the same scope object.
                val scope = Scopes.create(null)
                val empty = q_2.b(v60.h_2.a)
                // Starting from an empty element, the actions are joined with c in a fixed
                // sequence: the scope action, the state action, step tasks 2 and 1, the runner
                // task with the use case, step task 0, then scope tasks 1 and 0. Finally, f
                // attaches a ScopeFinisher for the same scope, so reordering these calls changes
                // the flow.
                return empty
                    .c(
                        q_2.b(
                            v60.f_2(
                                ScopeAction(scope, 3),
                                2,
                            ),
                        ),
                    ).c(
                        q_2.b(
                            v60.f_2(
                                StateAction(scope, state, 0),
                                2,
                            ),
                        ),
                    ).c(
                        q_2.b(
                            v60.g_2(
                                StepTask(
                                    runner, state, scope, 2,
                                ),
                                0,
                            ),
                        ),
                    ).c(
                        q_2.b(
                            v60.g_2(
                                StepTask(
                                    runner, state, scope, 1,
                                ),
                                0,
                            ),
                        ),
                    ).c(
                        q_2.b(
                            v60.g_2(
                                RunnerTask(
                                    runner, scope, useCase, 3,
                                ),
                                0,
                            ),
                        ),
                    ).c(
                        q_2.b(
                            v60.g_2(
                                StepTask(
                                    runner, state, scope, 0,
                                ),
                                0,
                            ),
                        ),
                    ).c(
                        q_2.b(
                            v60.g_2(
                                ScopeTask(runner, scope, 1),
                                0,
                            ),
                        ),
                    ).c(
                        q_2.b(
                            v60.g_2(
                                ScopeTask(
                                    runner, scope, 0,
                                ),
                                0,
                            ),
                        ),
                    ).f(
                        q_2.f(
                            a70.d_2(
                                ScopeFinisher(scope, 17),
                                1,
                            ),
                        ),
                    )
            }
            4 -> {
                val step: BaseStep = first as LookupStep
                val state = second as FlowState
                val maybeLong = o as Optional<*>
                // An empty Optional, or a mapping that yields null, leaves the city id null, and
                // the request is still built with that null.
                val maybeCityId = maybeLong
                    .map(ActivityFieldExtractor(21))
                    .orElse(null)
                val resolvedCityId = maybeCityId as Long?
                return StepRequest(
                    state.key, step.repository, resolvedCityId, 1,
                )
            }
            else -> {
                val checker = first as Checker
                val lookup = second as Function<String, *>
                val vehicleId = o as String
                // An empty vehicle id succeeds with TRUE without calling lookup. Otherwise, the
                // lookup's result for that id is mapped through a CheckResultMapper bound to the
                // checker.
                return if (vehicleId.isEmpty()) {
                    m60.h_2.j(java.lang.Boolean.TRUE)
                } else {
                    q_2.d(
                        p_2(
                            lookup.apply(vehicleId) as m60.h_2<*>,
                            CheckResultMapper(checker, 1),
                            0,
                        ),
                    )
                }
            }
        }
    }
}
