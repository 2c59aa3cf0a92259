/*
 * Builds or returns one value chosen by an integer kind, acting as a no-argument function. Each
 * branch casts the stored receiver to the type that kind expects and derives its result from it,
 * so a receiver of the wrong type fails with a ClassCastException at that cast. The branch runs
 * again on every invoke, so factory branches such as 4, 7, 11, 15 and 28 make a new object per
 * call. Branches with only side effects return Unit. Kinds with no branch of their own (1, 2, 8,
 * 9, 10, 18, 22, 25 and any outside 0..28) fall to the else branch, which needs an ActionNode
 * receiver.
 */
package app.actions

import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.view.View
import android.widget.FrameLayout

import app.actions.b_2

import adapters.ConsumerAdapter

import androidx.lifecycle.e1_2
import androidx.lifecycle.ViewModelStoreOwner as p1_2

import app.anim.state.AnimationUtils2

import api.ApiService

import binding.ChallengeSubmitDialogBinding

import callbacks.IndexedCallback

import challenge.ChallengeDialog

import checkout.CheckoutHost

import com.google.android.gms.internal.mlkit_vision_face_bundled.la_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanviren.taxi.driver.view.DriverDriveMeHomeActivity
import com.lanviren.taxi.driver.view.DriverLadderActivity
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity

import database.DatabaseFactory

import di.AppModule

import androidx.compose.ui.node.currentValueOf
import effects.ActionLocals
import effects.ActionNode
import effects.CompoundAction
import effects.CompoundActionDraw

import s70.CaptureModeException

import express.libya.driver.R

import kotlinx.coroutines.CoroutineScope as d0_2

import app.camera2.a_2

import geometry.PackedSize

import graphics.BrushSpan

import ids.RequestIdSource

import java.io.File
import java.util.Optional
import java.util.UUID

import app.ui.recycler.SimpleListView

import org.json.JSONObject

import app.bubble.AppSessionTracker
import app.bubble.CallbackAdapter

import sqlite.HelperConfig
import sqlite.OpenHelper

import app.theme.ThemeColors as ThemeHelper

import androidx.recyclerview.widget.LinearLayoutManager
import app.pix.view.TextColorStyler
import app.driver.ui.TouchAwareActivityBase
import app.driver.ui.DriverLadderSubscriptionHolder

import app.adapter2.LayoutViewHolderFactory

import m00.TimelineHolder as TimelineWidget

import y4.w_2

/**
 * Receiver and kind are fixed at construction, so one instance always takes the same branch of
 * invoke.
 */
class ActionInvoker(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = (receiver as b_2).X
                // Flips the stored flag in place; a null or non-Boolean value makes the cast
                // throw.
                state.value = !(state.value as Boolean)
                return Unit
            }
            3 -> {
                val it = receiver as p1_2
                return e1_2.g(it)
            }
            4 -> {
                val it = receiver as DatabaseFactory
                // ":memory:" is SQLite's in-memory path, so no file name is used for this
                // database.
                return it.open(":memory:")
            }
            5 -> {
                return receiver
            }
            6 -> {
                val it = receiver as JSONObject
                // optLong gives -1 when "timestamp" is absent or cannot be read as a number.
                return it.optLong("timestamp", -1L)
            }
            7 -> {
                val it = receiver as ChallengeDialog
                val view = it.layoutInflater.inflate(R.layout.stripe_challenge_submit_dialog, null, false)

                // A missing progress bar is reported by its resource name rather than returned as
                // null, so the binding always holds an indicator.
                val indicator = la_2.a(view, R.id.progress_bar) as CircularProgressIndicator?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar)
                    )
                // The inflated root must itself be a FrameLayout; any other root type fails this
                // cast.
                val layout = view as FrameLayout

                return ChallengeSubmitDialogBinding(layout, indicator)
            }
            11 -> {
                receiver as RequestIdSource
                // The receiver is only type-checked; each call returns a new random UUID string,
                // for example 36 characters with hyphens.
                return UUID.randomUUID().toString()
            }
            12 -> {
                // Ordinals 0 to 3 map to the same number; ordinal 4 or higher throws
                // CaptureModeException(0).
                val ordinal = (receiver as a_2).a().ordinal
                return when (ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw CaptureModeException(0)
                }
            }
            13 -> {
                val it = receiver as TouchAwareActivityBase
                return TimelineWidget(it, R.id.offer_timeline)
            }
            14 -> {
                val it = receiver as DriverDriveMeHomeActivity
                val controller = it.controller
                // A null controller yields an empty Optional, so the callback below is simply not
                // run.
                val optional: Optional<*> = if (controller != null) controller.callbackOptional() else Optional.empty<Any>()

                optional.ifPresent(ConsumerAdapter(IndexedCallback(19), 16))

                return Unit
            }
            15 -> {
                val it = receiver as DriverLadderActivity
                // The constructor reference is passed as the factory that builds each item's
                // holder.
                val head_ = ::DriverLadderSubscriptionHolder

                // Items use the subscription item layout and scroll horizontally, not reversed.
                return SimpleListView(
                        it,
                        R.id.driver_ladder_subscriptions,
                        LayoutViewHolderFactory(R.layout.driver_ladder_subscription_item, 0, head_),
                        LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false),
                    true
                )
            }
            16 -> {
                return TextColorStyler(receiver as DriverPayoutDocumentsActivity, R.id.documents_status)
            }
            17 -> {
                return ThemeHelper((receiver as View).context)
            }
            19 -> {
                return receiver as ApiService
            }
            20 -> {
                val it = receiver as BrushSpan
                val size = it.sizeState

                // A shader is made only when the packed size differs from this fixed value and is
                // not empty; otherwise null is returned, so a zero size never reaches
                // createShader.
                return if ((size.value as PackedSize).packedValue != 9205357640488583168L &&
                    !PackedSize.isEmpty((size.value as PackedSize).packedValue)) {

                    it.brush.createShader((size.value as PackedSize).toSize())
                }
                else {
                    null
                }
            }
            21 -> {
                return w_2((receiver as AppModule).app)
            }
            23 -> {
                val mCallback = receiver as CheckoutHost
                return mCallback.resolve()
            }
            24 -> {
                val mCallback = receiver as d0_2
                return AnimationUtils2.fromContext(mCallback.coroutineContext)
            }
            26 -> {
                // The star-projected cast accepts any Iterable, and every call returns a fresh
                // iterator.
                val mCallback = receiver as Iterable<*>
                return mCallback.iterator()
            }
            27 -> {
                val mCallback = receiver as AppSessionTracker
                // Bound to the main looper, so work posted through this Handler runs on the main
                // thread.
                return Handler(mCallback.context.mainLooper)
            }
            28 -> {
                val it = receiver as HelperConfig
                val name = it.name

                // The no-backup path is used only when a name exists and the flag is set; a null
                // name always takes the else branch and passes that null on.
                val helper: SQLiteOpenHelper = if (name != null && it.useNoBackupDirectory) {
                    // Keep the database file in the no-backup directory.
                    OpenHelper(
                        it.context,
                        File(it.context.noBackupFilesDir, name).absolutePath,
                        CallbackAdapter(5),
                        it.callback,
                        it.allowDataLossOnRecovery
                    )
                } else {
                    OpenHelper(
                        it.context,
                        it.name,
                        CallbackAdapter(5),
                        it.callback,
                        it.allowDataLossOnRecovery
                    )
                }
                // Applied after either construction path, so both helpers honour the configured
                // write-ahead logging setting.
                helper.setWriteAheadLoggingEnabled(it.writeAheadLoggingEnabled)
                return helper
            }
            else -> {
                val it = receiver as ActionNode
                // A null local clears both action and actionDraw, keeping the two fields in step.
                val config = it.currentValueOf(ActionLocals.current) as CompoundAction?

                it.action = config
                it.actionDraw = if (config != null) {
                    CompoundActionDraw(config.context, config.density, config.color, config.padding)
                } else {
                    null
                }

                return Unit
            }
        }
    }
}
