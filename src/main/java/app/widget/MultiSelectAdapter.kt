package app.widget

import taxi.options.TaxiOptionLabels
import com.lanviren.taxi.driver.widget.MultiSpinner

/**
 * What a multi-choice spinner offers: [items] with their [checked] flags (indexed in parallel) and
 * the titles shown for them. The spinner reads it when it draws its text and its dialog.
 */
class MultiSelectAdapter(
    @JvmField val spinner: MultiSpinner,
    @JvmField val items: Array<out Any?>,
    @JvmField val checked: BooleanArray,
    @JvmField val titles: TaxiOptionLabels
) {
    /** The items checked when the spinner last synced. */
    @JvmField
    val list = ArrayList<Any?>()

    // MultiSpinner reads the parts under these names.
    val name: MultiSpinner get() = spinner
    val source: Array<out Any?> get() = items
    val extra: BooleanArray get() = checked
    val queue: TaxiOptionLabels get() = titles
}
