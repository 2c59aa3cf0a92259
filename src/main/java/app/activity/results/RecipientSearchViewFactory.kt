/*
 * Creates one widget of the recipient search screen per call, chosen by the type given at
 * construction. Types 0 to 4 give a title, a search-type selector, a query field, a contacts
 * button and an empty placeholder, each bound to its view id. Any other type gives the recipients
 * list.
 */
package app.activity.results

import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity

import express.libya.driver.R

import app.adapter2.LayoutViewHolderFactory
import app.ui.recycler.SimpleListView

import app.widgets.ButtonWidget
import widgets.EditTextWidget
import widgets.SelectorWidget
import widgets.TextWidget

public class RecipientSearchViewFactory(@JvmField val activity: DriverRecipientSearchActivity, @JvmField val type: Int): Function0<Any?> {
    /**
     * Any type outside 0 to 4 falls through to the list, so an unexpected index still returns a
     * list view.
     */
    public override fun invoke(): Any? = when(type){
        0 -> TextWidget(activity, R.id.recipient_search_title)
        1 -> SelectorWidget(activity, R.id.recipient_search_search_type)
        2 -> EditTextWidget(activity, R.id.recipient_search_query)
        3 -> ButtonWidget(activity, R.id.recipient_search_contacts_button)
        4 -> TextWidget(activity, R.id.recipient_search_empty_placeholder)
        else -> SimpleListView(
            activity,
            R.id.recipient_search_recipients,
            LayoutViewHolderFactory(
                R.layout.credit_transfer_recipient_list_item,
                0,
                RecipientViewHolderCreator.INSTANCE
            )
        )
    }
}
