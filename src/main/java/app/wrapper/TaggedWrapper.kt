/*
 * Adapts one object to many callback interfaces: each constructor fills `target`, and each
 * forwarding callback casts `target` to the one type it needs and hands the call on, while the
 * remaining callbacks do nothing. The constructors either take the target directly, create a
 * subject and register this wrapper with a message router, or pick a default target from `kind`. A
 * callback reached on a wrapper whose target is of another type fails at its cast, so each
 * instance is only usable for the interfaces matching what it holds.
 */
package app.wrapper

import analytics.EventLogger
import analyticsbridge.AnalyticsSink
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import androidx.profileinstaller.ProfileInstallReceiver
import autofill.AutofillNotifier
import app.di.MessageRouter
import bytes.ByteArrays
import bytes.IntBytes
import com.google.android.gms.internal.mlkit_vision_face_bundled.hf_2
import app.money.StringTrimmer as TextChecks
import kotlin.Pair as Tuple
import completion.CompletionBridge
import m60.c_2 as CompletionObserver
import constants.ClassLiteral
import credit.CreditStatus
import diagnostics.DiagnosticListener
import dialogresults.DialogResultListener
import dialogactions.DialogAction
import dialogs.DialogExtras
import dialogs.DialogHost
import disposables.DisposableHandle
import events.Signal
import functions.ArrayFunction
import app.booking.MappingFunction
import java.lang.reflect.Method
import java.util.HashSet
import java.util.LinkedList
import java.util.Optional
import ladder.LadderInfo
import app.format.CardFormatter as TagLogger
import mappers.IndexedMapper
import app.order3.SideMenuItem
import menu.MenuSource
import metadata.HeaderBuilder
import metadata.HeaderKind
import metadata.MetadataArrayVisitor
import names.ClassId
import names.Identifier
import observing.ChangeRelay
import profiling.ResultListener
import requests.DialogRequest
import app.offer.ViewHolderRef
import screens.DialogScreen
import singles.SingleListener
import subjects.SubjectFactory
import visitors.ArgumentVisitor
import visitors.ArrayArgumentVisitor
import wallet.CreditBalance

class TaggedWrapper : ResultListener, SingleListener, ArgumentVisitor, DialogResultListener, AnalyticsSink,
    CompletionBridge, ArrayFunction, DiagnosticListener {
    /**
     * Set by every constructor; the router constructor fixes it at 0, and the Int-only constructor
     * uses it to choose the default target.
     */
    @JvmField
    val kind: Int

    /**
     * Delegate for all forwarding callbacks; null here, as left by kind 17, makes any cast to a
     * non-null type throw.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The subject is created before registration, so the MappingFunction that holds this wrapper
     * and the router sees a filled target from the start.
     */
    constructor(messageBus: MessageRouter) {
        this.kind = 0
        this.target = SubjectFactory.create()
        messageBus.register(2471, MappingFunction(6, this, messageBus))
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only 17 and 18 are special; every other value, including 0, gets the default built from
        // Boolean.FALSE.
        when (kind) {
            17 -> {
                // leaves the target empty
            }
            18 -> target = hf_2.b(Looper.getMainLooper())
            else -> target = m70.b_2.F(java.lang.Boolean.FALSE)
        }
    }

    companion object {
        @JvmField
        var lookupMethod: Method? = null

        @JvmStatic
        fun prefixLength(bytes: ByteArray?): ByteArray {
            // Null is treated as an empty array, so the result is always the encoded length
            // followed by the bytes; for three input bytes the output is the IntBytes encoding of
            // 3, then those three bytes, and for null it is the encoding of 0 alone.
            val safeBytes = bytes ?: ByteArray(0)
            return ByteArrays.concat(IntBytes.toBytes(safeBytes.size), safeBytes)
        }
    }

    override fun onPropertyChanged(property: Identifier, descriptor: ClassId, type: Identifier) {
        // no-op
    }

    override fun logAnalyticsEvent(bundle: Bundle) {
        // The bundle is passed on unchanged under the fixed origin and event name strings.
        val eventLogger = target as EventLogger
        eventLogger.logEvent("clx", "_ae", bundle)
    }

    override fun teardown() {}

    override fun resolveDelegate(name: Identifier): ArrayArgumentVisitor? {
        val nameTag = name.asString()
        // The match is exact and case-sensitive: "d1" gets a visitor with index 0, "d2" one with
        // index 1, and any other name gets null.
        return if ("d1".equals(nameTag, ignoreCase = false))
            MetadataArrayVisitor(this, 0)
        else if ("d2".equals(nameTag, ignoreCase = false)){
            MetadataArrayVisitor(this, 1)
        } else{
            null
        }
    }

    override fun onAttach() {
        // no-op
    }

    fun notifyAutofillVisibility(view: View, virtualId: Int, visible: Boolean) {
        // Below API 27 the call is skipped silently, and target is cast to AutofillManager only on
        // devices that pass the check.
        if (Build.VERSION.SDK_INT >= 27) {
            AutofillNotifier.notifyVisibilityChanged(view, target as AutofillManager, virtualId, visible)
        }
    }

    override fun findContributedSupertype(classId: ClassId, name: Identifier): ArgumentVisitor? {
        return null
    }

    override fun recordAnnotation(annotationClass: Identifier, annotation: ClassLiteral) {
        // no-op
    }

    override fun onException(exception: Exception) {
        // no-op
    }

    override fun onError(e: Throwable) {
        val observer = target as CompletionObserver
        observer.onError(e)
    }

    /**
     * The success value is discarded; the observer only learns that the work completed.
     */
    override fun onSuccess(value: Any?) {
        val observer = target as CompletionObserver
        observer.onComplete()
    }

    override fun onResult(action: DialogAction) {
        val presenter = ((target as DialogHost) as DialogScreen).binding.presenter
        // The pending request is consumed: its tag and extras are read, then the field is cleared
        // before dispatch, so a second result arriving for the same request finds null and is
        // ignored.
        if ((presenter.pendingDialog as DialogRequest?) != null) {
            val logger = presenter.logger as TagLogger
            logger.debug("dialogActionChosen $action")
            val request = presenter.pendingDialog as DialogRequest
            val tag = request.tag as String?
            val extras = request.extras as DialogExtras?
            presenter.pendingDialog = null
            // The action goes to the screen behind the presenter's view reference, which may be a
            // different DialogScreen from the one this wrapper targets.
            val view = (presenter.viewRef as ViewHolderRef).view
            val screen = view as DialogScreen
            screen.onDialogAction(tag, action, extras)
        }
    }

    override fun onItemsChanged(items: HashSet<*>) {
        val relay = target as ChangeRelay
        // The set's contents are ignored; every change becomes the same Signal pushed to the
        // relay's subject.
        relay.subject.onNext(Signal.INSTANCE)
    }

    override fun setProperty(name: Identifier, value: Any?) {
        val proto = target as HeaderBuilder
        val nameTag = name.asString()
        // A value of the wrong type makes its key a no-op, as do "pn" and any unknown name, so the
        // builder keeps its previous field values in those cases.
        when(nameTag){
            "k" -> when(value){
                is Int ->{
                    // Ids missing from entryById become HeaderKind.UNKNOWN rather than null.
                    val headerKind = HeaderKind.entryById.get(value) as HeaderKind?
                    proto.kind = headerKind ?: HeaderKind.UNKNOWN
                }

                else -> {
                    return
                }
            }

            "mv"->when(value){
                is IntArray ->{
                    proto.metadataVersion = value
                }

                else -> {
                    return
                }
            }

            "xs"-> when(value){
                is String ->{
                    // An empty string is ignored, so a previously set extraString survives.
                    if (value.isNotEmpty()) proto.extraString = value
                }

                else -> {
                    return
                }
            }

            "xi"->when(value){
                is Int ->{
                    proto.extraInt = value
                }

                else -> {
                    return
                }
            }

            "pn" -> {
                return
            }

            else -> {
                return
            }
        }
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultCode(resultCode: Int, throwable: Any?) {
        // Code 9 and any unlisted code map to an empty message.
        val diagnosticCode: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> {
                ""
            }
        }

        // Only 6, 7 and 8 are logged as errors with the throwable, which must then be a Throwable
        // or null; all others go to the debug log.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", diagnosticCode, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", diagnosticCode)
        }

        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    // Builds the menu entries from the seven combined values
    @Suppress("UNCHECKED_CAST")
    override fun apply(arguments: Any?): Any {
        // Size is checked before any element is read: a six-element array throws "Array of size 7
        // expected but got 6". Positions are fixed: notifications, ladder, feedback, update
        // version, credit status, credit balance, trigger signal.
        val values = arguments as Array<*>
        if (values.size != 7) {
            val message = "Array of size 7 expected but got " + values.size
            throw IllegalArgumentException(message)
        }

        val source = target as MenuSource
        val defaultHintCount = 0

        val notificationsEnabled = values[0] as Boolean
        val ladder = values[1] as Optional<Any?>
        val feedbackEnabled = values[2] as Boolean
        val updateVersion = values[3] as Optional<Any?>
        val creditStatus = values[4] as Optional<Any?>
        val creditBalance = values[5] as Optional<Any?>
        // The last element is only checked by its cast; its value is not used.
        values[6] as Signal

        val viewModel = source.viewModel

        val entries: LinkedList<Any?> = LinkedList<Any?>()
        // Absent profile data yields 0.0, and any value not above zero, including NaN, becomes
        // null: 0.4 is kept, 0.0 and -1.0 give null.
        val progress = Optional.ofNullable(viewModel.profile.current())
            .map(IndexedMapper(28)).orElse(0.0f) as Float
        val positiveProgress: Float? = if (!(progress > 0.0f)) null else progress
        entries.add(Tuple(SideMenuItem.PROFILE, positiveProgress))

        entries.add(Tuple(SideMenuItem.NOTIFICATIONS, notificationsEnabled))

        // Written to the view model on every call, even when no ladder entry is added.
        viewModel.hasLadder = ladder.isPresent
        if (viewModel.hasLadder) {
            val info = ladder.get() as LadderInfo
            val position = info.position
            if (position != null) {
                val storedHint = viewModel.onboarding.repository.storage.values
                    .getString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT")
                // A missing stored hint counts as 0; a non-numeric string makes parseInt throw.
                // Stored "3" gives the TRUE marker, stored "10" gives the ladder timestamp.
                val hintCount = if (storedHint != null) Integer.parseInt(storedHint) else defaultHintCount
                if (hintCount < 10) {
                    entries.add(Tuple(SideMenuItem.LADDER, Tuple(position, java.lang.Boolean.TRUE)))
                } else {
                    entries.add(Tuple(SideMenuItem.LADDER, Tuple(position, info.timestamp)))
                }
            }
        }

        val creditViewed = viewModel.creditState.viewed

        // The credit entry needs both a present and an enabled status; its balance may still be
        // null, and its flag is true while the credit state is unviewed.
        if (creditStatus.isPresent && (creditStatus.get() as CreditStatus).enabled) {
            val balance = creditBalance.orElse(null) as CreditBalance?
            entries.add(Tuple(SideMenuItem.CREDIT, Tuple(balance, !creditViewed)))
        }
        // Recent jobs and settings are always present, so the list holds at least four entries:
        // profile, notifications, recent jobs and settings, with the optional ones kept in this
        // insertion order.
        entries.add(Tuple(SideMenuItem.RECENT_JOBS, null))
        entries.add(Tuple(SideMenuItem.SETTINGS, null))
        if (feedbackEnabled) {
            entries.add(Tuple(SideMenuItem.FEEDBACK, null))
        }
        // The view model's version is overwritten even when absent, becoming null, and the update
        // entry appears only for a non-empty version.
        viewModel.updateVersion = updateVersion.orElse(null) as String?
        if (!TextChecks.isNullOrEmpty(viewModel.updateVersion)) {
            entries.add(Tuple(SideMenuItem.UPDATE_AVAILABLE, null))
        }
        return entries
    }

    override fun onSubscribe(disposable: DisposableHandle) {
        val observer = target as CompletionObserver
        observer.onSubscribe(disposable)
    }
}
