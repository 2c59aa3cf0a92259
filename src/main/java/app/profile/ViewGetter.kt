/*
 * A single Function in which the arity code picks the one-argument accessor that apply runs. Most
 * codes cast the argument to an activity type and return one of its views or fields. The others
 * read parcel values, strip or lowercase a string, build a sort order or pick an item from a
 * source. The argument must have the type its code expects, or the cast throws ClassCastException.
 * Any code outside 0..28 falls through to the SelectAddressActivity field.
 */
package app.profile

import binding.VisibilityToggle as Widget
import com.lanviren.taxi.android.presentation.view.RateTripActivity
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity
import com.lanviren.taxi.android.presentation.view.SelectAddressActivity
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity
import app.items.ItemSource
import app.money.SortOrder
import app.region.ParcelUtils
import java.util.Comparator
import java.util.Locale
import java.util.function.Function

class ViewGetter(val arity: Int) : Function<Any?, Any?> {
	override fun apply(p1: Any?): Any? {
		when (arity) {
			0->return (p1 as RateTripActivity).panel
			1->return (p1 as RateTripActivity).field
			2->return (p1 as RateTripActivity).secondControl
			3->return (p1 as RateTripActivity).firstControl
			4->return (p1 as RateTripActivity).widget as Widget
			5->return (p1 as RateTripActivity).icon
			6->return (p1 as RateTripActivity).firstText
			7->return (p1 as RateTripActivity).secondText
			8->return (p1 as RegionPickerActivity).field
			9->return (p1 as RegionPickerActivity).list
			10->return (p1 as ParcelUtils).value
			// Sorts the items by their label text
			11->return SortOrder(Comparator.comparing(ViewGetter(12) as Function<Any?, String>))
			12->return (p1 as ParcelUtils).label.get()
			// Removes only the first plus sign, so "+1+2" becomes "1+2".
			13->return (p1 as String).replaceFirst("\\+".toRegex(), "")
			14->return (p1 as String).lowercase(Locale.getDefault())
			15->return (p1 as DriverVehicleInfoActivity).firstText
			16->return (p1 as DriverVehicleInfoActivity).fifthField
			17->return (p1 as DriverVehicleInfoActivity).sixthField
			18->return (p1 as DriverVehicleInfoActivity).details
			19->return (p1 as DriverVehicleInfoActivity).secondControl
			20->return (p1 as DriverVehicleInfoActivity).panel
			21->return (p1 as DriverVehicleInfoActivity).firstControl
			22->return (p1 as DriverVehicleInfoActivity).secondText
			23->return (p1 as DriverVehicleInfoActivity).firstField
			24->return (p1 as DriverVehicleInfoActivity).secondField
			25->return (p1 as DriverVehicleInfoActivity).thirdField
			26->return (p1 as DriverVehicleInfoActivity).fourthField
			27->{
				val source = p1 as ItemSource
				val items = source.items
				// Takes the first entry of items whenever items is non-null, and otherwise falls
				// back to item.
				return if (items != null) items.get(0) else source.item
			}
			28->return (p1 as SelectAddressActivity).text
			else ->return (p1 as SelectAddressActivity).field
		}
	}
}
