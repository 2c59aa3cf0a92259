/*
 * Creates a new NotificationViewHolder around each row view it gets.
 */
package app.presentation.view

import android.view.View

object NotificationViewHolderCreator : (View) -> NotificationViewHolder {
  override fun invoke(view: View) = NotificationViewHolder(view)
}
