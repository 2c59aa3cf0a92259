/*
 * Holds one recipient list row and wraps its name and number text views as TextWidgets found in
 * that row.
 */
package app.activity.results

import android.view.View

import express.libya.driver.R

import recipients.RecipientItemView

import widgets.TextWidget

import y6.v0_2

public class RecipientViewHolder(itemView: View):
    v0_2(itemView),
    RecipientItemView
{
    @JvmField
    public val nameView: TextWidget = TextWidget(itemView, R.id.recipient_name, 0)

    @JvmField
    public val numberView: TextWidget = TextWidget(itemView, R.id.recipient_number, 0)
}
