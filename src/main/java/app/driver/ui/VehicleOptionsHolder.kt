/*
 * Binds either a recent job's waypoint icon (kind 0, built from a parent view) or the
 * vehicle-options multi-select spinner (kind 1, built from the vehicle info activity). The
 * constructor fixes kind and target. setValue switches on kind. For the icon it takes a ValuePair
 * of waypoint type and optional image key, then shows a marker, the stop drawable or a cached
 * bitmap. For the spinner it marks which entries of the full option catalog appear in the given
 * list, installs a new adapter and refreshes the display text. Only the spinner registers a
 * selection listener.
 */
package app.driver.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.api.VehicleOption
import app.money.ValuePair
import app.driver.flow.WaypointType
import app.icons.MarkerIcon
import app.binders.PriceState
import app.presentation.binding.SelectionBinder
import app.theme.ImageCache
import taxi.options.TaxiOptionLabels
import app.widget.MultiSelectAdapter
import com.google.android.gms.internal.mlkit_vision_face_bundled.pf_2
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity
import com.lanviren.taxi.driver.widget.MultiSpinner
import express.libya.driver.R
import java.util.HashSet
import java.util.function.Consumer

class VehicleOptionsHolder : PriceState, SelectionBinder {
    // 0: waypoint icon of a recent job, 1: vehicle options spinner
    val kind: Int
    val target: Any

    constructor(
        activity: DriverVehicleInfoActivity,
        hostActivity: Activity
    ) : super(
        hostActivity, R.id.vehicle_info_options
    ) {
        kind = 1
        target = activity
    }

    constructor(parent: View) : super(parent, R.id.driver_recent_job_waypoint_item_icon) {
        kind = 0
        // The image cache is created only when a STOP with an image key first needs it, and with
        // LazyThreadSafetyMode.NONE it has no locking, so it must be used from one thread.
        target = lazy(LazyThreadSafetyMode.NONE) { ImageCache(parent.context) }
    }

    override fun setSelectedListener2(consumer: Consumer<Any?>) {
        when (kind) {
            // The waypoint icon has no selection to report, so the listener is dropped.
            0 -> {
            }
            else -> (view as MultiSpinner).setSelectedListener(ConsumerAdapter(
                consumer, 1
            ))
        }
    }

    private fun bindSelection(consumer: Consumer<Any?>) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ValuePair
                val icon = view as ImageView
                // A null type throws NoWhenBranchMatchedException. A STOP with a null second value
                // shows the plain stop icon; otherwise second is used as the cache key for a
                // bitmap.
                when (state.first as WaypointType?) {
                    WaypointType.START ->
                        icon.setImageDrawable(pf_2.a(MarkerIcon.A, icon.context, R.dimen.size_M))
                    WaypointType.STOP ->
                        if (state.second == null) {
                            icon.setImageResource(R.drawable.ic_stop)
                        } else {
                            icon.setImageBitmap((target as Lazy<ImageCache>).value.getBitmap(state.second as String))
                        }
                    WaypointType.FINISH ->
                        icon.setImageDrawable(pf_2.a(MarkerIcon.B, icon.context, R.dimen.size_M))
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val activity = target as DriverVehicleInfoActivity
                val selected: Array<VehicleOption> =
                    (value as List<VehicleOption>?)?.toTypedArray() ?: arrayOf()
                val spinner = view as MultiSpinner
                val items: Array<VehicleOption> = VehicleOptionCatalog.ALL.toTypedArray()
                val titles = TaxiOptionLabels(activity.resources)
                // Membership uses VehicleOption equality. Example: catalog [A, B, C] with value
                // [C, A] gives checked = [true, false, true]. The list's order doesn't matter, and
                // options missing from the catalog are dropped.
                val selectedSet = HashSet(listOf(*selected))
                val checked = BooleanArray(items.size)
                for (i in items.indices) {
                    checked[i] = selectedSet.contains(items[i])
                }
                if (items.size != checked.size) {
                    throw RuntimeException("Count of items does not match count of selected.")
                }
                // A new adapter is built on every setValue, so earlier checked state is replaced
                // by the given list.
                spinner.selection = MultiSelectAdapter(spinner, items, checked, titles)
                spinner.syncSelection()
                val emptyText = activity.resources.getString(R.string.Car_Options_Nothing)
                val emptyColor = activity.getColor(R.color.color_edit_hint)
                // The empty-selection prompt and hint colour are assigned before updateDisplayText
                // runs, so they are in place when the text is rebuilt.
                spinner.prompt = emptyText
                spinner.emptyTextColor = emptyColor
                spinner.updateDisplayText()
            }
        }
    }
}
