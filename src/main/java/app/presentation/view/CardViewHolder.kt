/*
 * Holds the bound views of one credit card row: a selection tick, icon, number and expiration
 * texts, menu and swipe binders, and a non-active option button. The binders for the menu and
 * swipe foreground receive this holder itself, and selectability is delegated to a separate helper
 * object.
 */
package app.presentation.view

import android.view.View
import android.widget.ImageView
import com.google.android.gms.internal.mlkit_vision_face_bundled.nf_2
import express.libya.driver.R
import payment.form.CreditCardListItem
import app.adapter.grouped.AlwaysSelectable
import app.adapter.grouped.Selectable
import y6.v0_2 as BaseViewHolder
import app.binders.AddressState
import app.binders.ButtonBinder
import app.binders.IconBinder

class CardViewHolder(itemView: View) : BaseViewHolder(itemView), CreditCardListItem, Selectable {
  val swipeHelper = AlwaysSelectable()

  init {
    // Kotlin runs init blocks and property initializers in declaration order, so the background is
    // replaced before any child view is looked up.
    itemView.background = nf_2.d(itemView.context)
  }

  val selectedTickView = itemView.findViewById<ImageView>(R.id.card_tick_selected)
  val iconView = IconBinder(itemView, R.id.card_icon, 0)
  val numberView = AddressState(itemView, R.id.card_number, 0)
  /**
   * Style variant 0 makes an ERROR message use the expired-card appearance.
   */
  val expirationView = CardExpirationView(itemView, R.id.card_expiration_date, style = 0)
  val cardMenu = SelectableViewBinder(itemView, this)
  val cardSwipe = CardForegroundBinder(itemView, this)
  val nonActiveOptionView = ButtonBinder(itemView, R.id.card_non_active_option, 0)

  override fun isSelectable(): Boolean = swipeHelper.isSelectable()
}
