/*
 * Creates the binder for one slot of the payment screen, the slot fixed by the index given at
 * construction. Indices 0 to 11 map to the info icon, the extra, confirm, cash and terminal
 * buttons, the error and wait status, the info and total texts, the trip cost button, the
 * show-details button and the discount text. Any other index, negative or above 11, yields the
 * list of payment details.
 */
package app.driver.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.LayoutViewHolderFactory
import app.ui.recycler.SimpleListView
import app.binders.AddressState
import app.binders.ButtonBinder
import app.binders.IconBinder
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import decoration.ItemDivider
import express.libya.driver.R

class PaymentDetailsViewFactory(private val activity: DriverPaymentActivity, private val index: Int) :
    () -> Any {

    override fun invoke(): Any {

        // The result is typed Any, so a caller must cast to what its index yields. Each call
        // builds a new object, so invoking twice for one index gives two binders over the same
        // view. The fallback list inflates rows from the payment details item layout, stacks them
        // vertically without reversing, and separates them with a divider sized by size_L.
        return when (index) {
            0 -> IconBinder(
                activity,
                R.id.driver_payment_info_icon
            )
            1 -> ButtonBinder(
                activity,
                R.id.driver_payment_extra
            )
            2 -> ButtonBinder(
                activity,
                R.id.driver_payment_confirm_button
            )
            3 -> ButtonBinder(
                activity,
                R.id.driver_payment_paid_by_cash_button
            )
            4 -> ButtonBinder(
                activity,
                R.id.driver_payment_paid_by_terminal_button
            )
            5 -> AddressState(
                activity,
                R.id.driver_payment_status_error
            )
            6 -> PaymentStatusWaitHolder(activity)
            7 -> AddressState(
                activity,
                R.id.driver_payment_info_text
            )
            8 -> AddressState(
                activity,
                R.id.driver_payment_total_text
            )
            9 -> ButtonBinder(
                activity,
                R.id.driver_payment_trip_cost
            )
            10 -> ShowDetailsButtonHolder(activity)
            11 -> AddressState(
                activity,
                R.id.driver_payment_discount
            )
            else -> SimpleListView(
                activity,
                R.id.driver_payment_details_list,
                LayoutViewHolderFactory(R.layout.driver_payment_details_item, 0, makePaymentItemHolderFactory()),
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false),
                false,
                ItemDivider(activity, R.dimen.size_L)
            )
        }
    }
}
