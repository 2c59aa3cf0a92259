/*
 * Holds the date, status and title text binders of one notification row, and delegates its
 * selectability to a separate helper object.
 */
package app.presentation.view

import android.view.View
import express.libya.driver.R
import app.itemlist.ItemKey
import app.adapter.grouped.AlwaysSelectable
import app.adapter.grouped.Selectable
import y6.v0_2 as BaseViewHolder
import app.binders.AddressState

class NotificationViewHolder(itemView: View) : BaseViewHolder(itemView), ItemKey, Selectable {
  val swipeHelper = AlwaysSelectable()
  val dateView = AddressState(itemView, R.id.notification_date, 0)
  val statusView = AddressState(itemView, R.id.notification_status, 0)
  val titleView = AddressState(itemView, R.id.notification_title, 0)

  override fun isSelectable(): Boolean = swipeHelper.isSelectable()
}
