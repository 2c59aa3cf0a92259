package vk

import android.app.Activity
import android.os.Parcel
import android.os.RemoteException
import android.text.method.PasswordTransformationMethod
import com.google.android.gms.internal.mlkit_vision_face_bundled.uc_2
import com.lanviren.taxi.android.presentation.StateActivity
import com.lanviren.taxi.design.customviews.DetailsButton
import com.lanviren.taxi.design.customviews.TextField
import com.lanviren.taxi.design.customviews.code.CodeEdit
import com.lanviren.taxi.design.customviews.textfield.ContextTextField
import com.lanviren.taxi.driver.view.DriverDriveMeHomeActivity
import java.time.Instant
import java.time.ZoneId
import java.util.function.BiConsumer
import app.maps.AbstractMapFragment
import app.delegate.ForwardingHandler
import app.dispatch10.TaskRunner
import app.dispatch.DispatchRunnable
import app.exceptions.VariantException
import binder.RemoteProxy
import app.logging.Settings2
import ui.visibility.VisibilityControl
import ui.visibility.VisibilityState
import wn.ListView
import app.model.MessageStyle
import wn.MessageView
import wn.OptionListView
import wn.OptionView
import wn.StyleableView
import mapdelegates.MapDelegate as RemoteProxyStub
import mapdelegates.UiSettingsDelegate as RemoteStub
import yv.CardListState
import yv.DateRangeState
import yv.DetailsState
import yv.ScreenBindings
import yv.TextFieldState
import app.vehicleinfo.VehicleDetails
import app.vehicleinfo.VehicleInfoScreen
import app.money.DateRange
import app.screen3.ScreenContract
import fk.Option

/**
 * Applies control to view binding.
 *
 * @param kind The binder kind.
 */
class ViewBinder(private val kind: Int) : BiConsumer<Any?, Any?> {

    /**
     * c is the control and s the value. A wrong type throws ClassCastException. Kinds not listed
     * go to the last branch, which needs a StateActivity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(c: Any?, s: Any?) {
        when(kind) {
            INPUT_TYPE -> {
                c as ScreenBindings
                s as Int?
                s?.let {
                    val edit = c.view as CodeEdit
                    edit.inputType = uc_2.c(it)
                    // The bit is tested on the raw value, not on the converted input type. When it
                    // is set, the text is also masked with password dots.
                    if ((it and 0x200) != 0) {
                        edit.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }
            }
            CODE_EDIT_DIGITS -> {
                c as ScreenBindings
                // A null digits string leaves the current accepted digits unchanged.
                s as String?
                s?.let {
                    val edit = c.view as CodeEdit
                    edit.setDigits(it)
                }
            }
            TEXT_FIELD_HINT -> {
                c as TextFieldState
                s as String?
                (c.view as ContextTextField).setEditTextHintText(s)
            }
            DETAILS_BUTTON -> {
                c as DetailsState
                s as String?
                (c.view as DetailsButton).setDetailsText(s)
            }
            OPTION_VIEW -> {
                (c as OptionView).bind(s as Option?)
            }
            OPTION_LIST -> {
                (c as OptionListView).bind(s as Option?)
            }
            MY_LOCATION_VISIBILITY -> {
                c as VisibilityControl
                s as VisibilityState?
                (c as AbstractMapFragment).updateMyLocationButton(s)
            }
            MAP_OVERLAY_VISIBILITY -> {
                c as VisibilityControl
                // The cast is non-null, so a null value throws instead of leaving the overlay as
                // it is.
                s as Boolean
                (c as AbstractMapFragment).locationOverlay.isEnabled = s
            }
            MAP_OVERLAY -> {
                c as VisibilityControl
                // The flag is sent as 1 or 0.
                val enabled = if (s as Boolean) 1 else 0
                val map: Settings2 = (c as AbstractMapFragment).map
                try {
                    val proxy: RemoteProxy = map.delegate as RemoteProxyStub
                    val parcel: Parcel = proxy.obtainParcel()
                    parcel.writeInt(enabled)
                    // The int flag is the only payload of the transaction. A RemoteException is
                    // rethrown wrapped, so a failed call does not pass silently.
                    proxy.transact(parcel, 18)
                } catch (e: RemoteException) {
                    throw VariantException(27, e)
                }
            }
            MAP_OVERLAY_VISIBLE -> {
                c as VisibilityControl
                val enabled = if (s as Boolean) 1 else 0
                val fragment = c as AbstractMapFragment
                val handler: ForwardingHandler = fragment.map.uiSettings
                try {
                    val proxy: RemoteProxy = handler.delegate as RemoteStub
                    val parcel: Parcel = proxy.obtainParcel()
                    parcel.writeInt(enabled)
                    proxy.transact(parcel, 5)
                } catch (e: RemoteException) {
                    throw VariantException(27, e)
                }
                // The local overlay and handler change only after the remote call succeeds. If it
                // throws, neither is updated.
                fragment.locationOverlay.visible = enabled != 0
                handler.applyEnabled(enabled != 0)
            }
            CARD_LIST_VISIBILITY -> {
                c as CardListState
                s as Int?
                c.update(s)
            }
            CARD_EDIT_FIELD_DIGITS -> {
                c as CardListState
                s as String?
                s?.let {
                    val edit = c.view as TextField
                    edit.setDigits(it)
                }
            }
            MESSAGE_STYLE -> {
                (c as StyleableView).applyStyle(s as MessageStyle?)
            }
            MESSAGE -> {
                (c as MessageView).setText(s as String?)
            }
            MESSAGE_HINT -> {
                (c as MessageView).setHint(s as String?)
            }
            DATES_RANGE -> {
                c as DateRangeState
                s as DateRange?
                s?.let {
                    // Each bound is applied only when present, so a null end keeps the previous
                    // end date.
                    val millis = s.start as Long?
                    val endMillis = s.end as Long?
                    val zoneId: ZoneId = c.zone
                    if (millis != null) {
                        // Epoch millis become a calendar date in the state's zone. For example, 0
                        // is 1970-01-01 in UTC but 1969-12-31 in UTC-5.
                        c.from = Instant.ofEpochMilli(millis).atZone(zoneId).toLocalDate()
                    }
                    if (endMillis != null) {
                        c.to = Instant.ofEpochMilli(endMillis).atZone(zoneId).toLocalDate()
                    }
                    // The refresh runs whenever a range is given, even with both bounds null. A
                    // null range skips it.
                    c.refresh()
                }
            }
            SELECTED_DAY_MESSAGE -> {
                // Only requires both arguments to be present.
                c as DateRangeState
                // The non-null cast makes a null value throw.
                s as Int
            }
            LIST_VIEW_ENABLED_STATE -> {
                c as ListView
                s as Boolean?
                c.setEnabledState(s)
            }
            VEHICLE_INFO -> {
                c as VehicleInfoScreen
                s as VehicleDetails?
                val activity: Activity = c as DriverDriveMeHomeActivity
                // runOnUiThread runs the task at once when already on the UI thread, and otherwise
                // queues it. So accept may return before the details are applied.
                activity.runOnUiThread(DispatchRunnable(19, activity, s))
            }
            else -> {
                c as ScreenContract
                val activity: Activity = c as StateActivity
                // The task runs or is queued the same way as the vehicle details above.
                activity.runOnUiThread(TaskRunner(11, activity, s))
            }
        }
    }

    private companion object {
        /** A binder that applies the input type. */
        private const val INPUT_TYPE = 0

        /** A binder that applies the digits. */
        private const val CODE_EDIT_DIGITS = 1

        /** A binder that applies the hint text. */
        private const val TEXT_FIELD_HINT = 2

        /** A binder that applies the details text. */
        private const val DETAILS_BUTTON = 3

        /** A binder that applies the option. */
        private const val OPTION_VIEW = 4

        /** A binder that applies the option. */
        private const val OPTION_LIST = 5

        /** A binder that updates the "my location" button. */
        private const val MY_LOCATION_VISIBILITY = 6

        /** A binder that enables or disables the location overlay. */
        private const val MAP_OVERLAY_VISIBILITY = 7

        /** A binder that passes a flag to the map. */
        private const val MAP_OVERLAY = 8

        /** A binder that passes a flag to the map handler and keeps it in the overlay state. */
        private const val MAP_OVERLAY_VISIBLE = 9

        /** A binder that changes the card list state. */
        private const val CARD_LIST_VISIBILITY = 10

        /** A binder that changes the card edit field digits. */
        private const val CARD_EDIT_FIELD_DIGITS = 11

        /** A binder that changes the message style. */
        private const val MESSAGE_STYLE = 12

        /** A binder that changes the message. */
        private const val MESSAGE = 13

        /** A binder that changes the message hint. */
        private const val MESSAGE_HINT = 14

        /** A binder that changes the date range state. */
        private const val DATES_RANGE = 15

        /** A binder that only checks its arguments. */
        private const val SELECTED_DAY_MESSAGE = 16

        /** A binder that changes the list view state. */
        private const val LIST_VIEW_ENABLED_STATE = 17

        /** A binder that posts the vehicle details to the UI thread. */
        private const val VEHICLE_INFO = 18
    }
}
