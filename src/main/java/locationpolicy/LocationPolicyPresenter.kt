/*
 * Runs one of two location policy screens, chosen by mode: a settings list or a notice screen. The
 * mode picks the binder built in buildState, the stream of clicks and events merged in
 * buildScreen, and how handleEvent turns typed bus events into widget updates. The binder is built
 * during construction. buildScreen must run before any event reaches eventSubject, since that
 * subject is created there. In notice mode, the OK result of the location policy dialog goes back
 * into the screen's stream through eventSubject.
 */
package locationpolicy

import com.google.android.gms.internal.mlkit_vision_face_bundled.af_2
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity

import ap.SettingsViewState

import app.binding.ProgressMessage
import app.binding.ActionConsumer as ViewAction

import app.ui.actions.ChannelAction
import app.ui.actions.LocationPolicyAction
import app.ui.actions.YesNoEvent

import express.libya.driver.R

import app.api.ItemRecord

import app.ui.events.ContainerManager
import app.ui.events.LocationNoticeEvent
import app.ui.events.LocationNoticeEventType
import app.ui.events.LocationSettingsEvent
import app.ui.events.LocationSettingsEventType

import java.util.ArrayList
import java.util.Arrays

import app.payment3.Rx

import m60.Single

import m70.PublishSubject

import app.dialog.ActionResult
import app.dialog.ActionOption
import app.dialog.AlertType
import app.screens.AttachedView

import ry.BasePresenter

import query.filter.BinaryFactory

import ui.BaseBinder
import ui.ButtonField as ButtonWidget
import ui.ViewModelSubjects as ListWidget
import ui.ImageField as OptionWidget
import view.binding.ValueProperty as TextWidget

import uz.SettingsViewFinder

import app.payment4.SwitchFunction

import app.ui.taxi.ActivityFieldExtractor

import wz.LocationPolicyNoticeScreen

import app.holder.MultiHolder

import app.dialogspec.DialogSpec

import z60.LifecycleOwner

class LocationPolicyPresenter(context: xk.PresenterContext,
                              private val mode: Int) : BasePresenter(context) {
    /**
     * Any mode other than MODE_SETTINGS gets the notice binder, stream and event handling, but
     * onDialogResult reacts only to exactly MODE_NOTICE.
     */
    companion object {
        const val MODE_SETTINGS = 0
        const val MODE_NOTICE = 1
    }

    /**
     * Replaced by a fresh subject on every buildScreen call; reading it before the first call
     * throws, as it is lateinit.
     */
    lateinit var eventSubject : PublishSubject<YesNoEvent>

    init {
        // The screens read the binder (binding) as soon as they have made the presenter; mode is
        // set by now, which the base's constructor could not rely on.
        getBinder()
    }

    /**
     * The binder casts in buildScreen and handleEvent rely on this same mode choice, and mode is a
     * val, so the binder type stays fixed for the presenter's life.
     */
    override fun buildState(): BaseBinder =
        when(mode) {
            MODE_SETTINGS -> LocationPolicyScreen(this).apply {
                headerText = TextWidget(this, SettingsViewFinder(21))
                changesText = TextWidget(this, SettingsViewFinder(22))
                optionsList = ListWidget(this, SettingsViewFinder(23))
                saveButton = ButtonWidget(this, SettingsViewFinder(24))
            }
            else -> LocationPolicyNoticeScreen(this).apply {
                titleText = TextWidget(this, ActivityFieldExtractor(15))
                option = OptionWidget(this, ActivityFieldExtractor(16))
                subtitleText = TextWidget(this, ActivityFieldExtractor(17))
                messageText = TextWidget(this, ActivityFieldExtractor(18))
                primaryButton = ButtonWidget(this, ActivityFieldExtractor(19))
                exitButton = ButtonWidget(this, ActivityFieldExtractor(20))
            }
        }

    /**
     * Collects widget clicks, each mapped to an action, plus event sources into one holder and
     * returns it as a flowable: toolbar and save in settings mode, primary and exit buttons, host
     * events and eventSubject in notice mode.
     */
    override fun buildScreen(): Single<*> =
        when(mode) {
            MODE_SETTINGS -> {
                eventSubject = PublishSubject()
                MultiHolder(this, BinaryFactory(14)).apply {
                    subscribeOnScheduler(
                        (binder as LocationPolicyScreen).toolbar,
                        ChannelAction.EXIT
                    )
                    subscribeOnScheduler(
                        (binder as LocationPolicyScreen).saveButton,
                        ChannelAction.SAVE
                    )
                    addSubscription(Rx.wrap(LifecycleOwner(eventSubject, SwitchFunction(11), 3)))
                }.asFlowable()
            }
            else -> {
                eventSubject = PublishSubject()
                MultiHolder(this, BinaryFactory(19)).apply {
                    subscribeOnScheduler((binder as LocationPolicyNoticeScreen).primaryButton, LocationPolicyAction.PRIMARY_ACTION)
                    subscribeOnScheduler((binder as LocationPolicyNoticeScreen).exitButton, LocationPolicyAction.EXIT)
                    addSubscription((binder as LocationPolicyNoticeScreen).host.events)
                    addSubscription(eventSubject)
                }.asFlowable()
            }
        }

    override fun handleEvent(event: app.bus.TypedEvent) {
        when(mode) {
            MODE_SETTINGS -> {
                // The event splits into a type id and an untyped payload; each branch casts the
                // payload to the type it expects, so a mismatched payload throws
                // ClassCastException.
                val (id, e) = event as LocationSettingsEvent
                when (id) {
                    // An eligible payload shows the CROSS icon on the toolbar; otherwise
                    // ARROW_LEFT is shown.
                    LocationSettingsEventType.ELI -> {
                        val eligible = e as Boolean
                        (binder as LocationPolicyScreen).toolbar.setValue(iconFactory.fromName(if (eligible) "CROSS" else "ARROW_LEFT"))
                    }
                    LocationSettingsEventType.LOCATION_SETTINGS -> {
                        e as ContainerManager
                        val items = ArrayList<LocationSettingItem>()
                        var anyChanged = false
                        // Builds one list item per record, in record order. Example: with active
                        // type A and records of types A and B, the changed flags are false and
                        // true, anyChanged becomes true and the changes text is shown.
                        for (record in e.items as List<ItemRecord>) {
                            val label = af_2.a(record.type, record.firstLabelPart, record.secondLabelPart, localization.strings())
                            val selected = e.selectedIds.contains(record.id)
                            // an entry differs when its type is not the currently active one
                            val changed = record.type != e.activeType
                            items.add(LocationSettingItem(record.id, label, selected, changed))
                            // Once set, anyChanged stays true; an empty record list leaves it
                            // false, so the changes text is set not visible.
                            anyChanged = anyChanged or changed
                        }
                        val viewState = SettingsViewState(items, anyChanged)
                        (binder as LocationPolicyScreen).run {
                            optionsList.setItems(viewState.items as List<*>)
                            changesText.visible.set(viewState.hasChanges as Boolean)
                        }
                    }
                    LocationSettingsEventType.SET_VIEW -> {
                        val isVisible = e as Boolean
                        // A true payload shows progress with a localized message, and false hides
                        // it.
                        if (isVisible) {
                            (binder as LocationPolicyScreen).progress.show(ProgressMessage(localization.strings(), 1))
                        } else {
                            (binder as LocationPolicyScreen).progress.hide()
                        }
                    }
                }
            }
            else -> {
                val (id, e) = event as LocationNoticeEvent
                when (id) {
                    LocationNoticeEventType.DefaultAndroidWarning -> {
                        e as Boolean
                        val screen = binder as LocationPolicyNoticeScreen
                        // With no attached view the message is set to null; otherwise the text
                        // comes from the attached view's resources, which requires it to be a
                        // DriverTurnOnLocationServicesActivity or the cast throws.
                        screen.messageText.setValue((viewRef.view as AttachedView?)?.let {
                            (it as DriverTurnOnLocationServicesActivity).resources.getString(R.string.General_LocationAccessType_Message_Android)
                        })
                        // The exit button is visible exactly when the payload is true.
                        screen.exitButton.visible.set(e)
                    }
                    LocationNoticeEventType.LocationPolicyFetched -> {
                        e as String
                        val title = localization.strings().locationPolicyTitle()
                        val message = texts().locationPolicyMessage(e)
                        // The same OK action is the dialog's only option and also its default. The
                        // dialog id must match the key checked in onDialogResult.
                        val okAction = dialogs.okAction as ActionResult
                        dialogs.show(
                            DialogSpec(
                                "locationPolicyDialog",
                                AlertType.ALERT,
                                title,
                                message,
                                Arrays.asList(okAction),
                                okAction,
                                null)
                        )
                    }
                    LocationNoticeEventType.SET_VIEW -> {
                        // ViewAction(21) runs only when a current view is present.
                        currentView().ifPresent(ViewAction(21))
                    }
                }
            }
        }
    }

    /**
     * Only notice mode reacts, and only to the location policy dialog. The result id and option
     * are ignored, and a confirm event with no payload goes to eventSubject, which the notice
     * stream from buildScreen carries.
     */
    override fun onDialogResult(mainKind: String, resultId: ActionResult, result: ActionOption) {
        when (mode) {
            MODE_NOTICE -> {
                when (mainKind) {
                    "locationPolicyDialog" -> eventSubject.onNext(YesNoEvent(LocationPolicyAction.CONFIRM_LOCATION_POLICY, null))
                }
            }
        }

    }
}
