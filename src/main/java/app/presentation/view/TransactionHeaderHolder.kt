package app.presentation.view

import android.widget.TextView
import app.binders.TextViewBinder
import holders.BaseViewHolder

/**
 * The header row of a group of transactions: one text, the group's title (its day).
 */
class TransactionHeaderHolder(textView: TextView) : BaseViewHolder(textView), lists.HeaderViewHolder {

    val titleText = TextViewBinder(textView)
}
