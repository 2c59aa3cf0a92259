/*
 * Holds one subscription field row, binding the name and value text views found inside that row's
 * item view.
 */
package app.driver.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import holders.BaseViewHolder

import express.libya.driver.R

import app.binders.TextViewBinder
import app.subscription.SubscriptionFieldView

class SubscriptionFieldViewHolder(itemView: View) : BaseViewHolder(itemView), SubscriptionFieldView {

    val nameView = TextViewBinder(itemView, R.id.subscription_details_field_name, 0)
    val valueView = TextViewBinder(itemView, R.id.subscription_details_field_value, 0)
}
