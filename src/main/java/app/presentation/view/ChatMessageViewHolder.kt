package app.presentation.view

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import express.libya.driver.R
import app.payment.screens.PaymentEvent
import app.theme.ThemeColors
import y6.v0_2 as BaseViewHolder
import app.binders.AddressState

/**
 * Styles one chat bubble at construction from the sender type and list position: side, text, time
 * and background colors, corner shape and margins. Colors are read from the theme colors and
 * depend on night mode. Nothing is re-styled after construction, so a holder is tied to the sender
 * type and position it was built with.
 */
class ChatMessageViewHolder(itemView: View, senderType: Int, position: Int)
  : BaseViewHolder(itemView), PaymentEvent, app.binding.BoundView {
  val textView: AddressState
  val timeView: AddressState

  init {
    val text = itemView.findViewById<TextView>(R.id.chat_message_item_text)
    val time = itemView.findViewById<TextView>(R.id.chat_message_item_time)
    textView = AddressState(text)
    timeView = AddressState(time)

    itemView.run {
      val isMySender = senderType == 1
      // True for every position except 0.
      val isFirstInSequence = position != 0
      // Sender type 1 at position 0 gives false, so text and bubble get RIGHT gravity; sender type
      // 1 at position 3 gives true, so LEFT; any other sender type at position 0 gives true.
      val isRight = isMySender xor !isFirstInSequence
      val layoutParams = text.layoutParams as LinearLayout.LayoutParams
      // Gravity inside the message's LinearLayout; the bubble itself gets the same gravity below.
      layoutParams.gravity = if (isRight) Gravity.LEFT else Gravity.RIGHT
      // Colors differ between night and day mode
      val isNightMode =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
      val techColors = ThemeColors.defaultFactory.getColors(context).technicalColors
      // Sender type 1 uses technical color 2 at night and 1 by day; other senders use 8 at night
      // and 1 by day.
      val textColor =
        if (isMySender) (if (isNightMode) techColors.colorAt(2) else techColors.colorAt(1))
        else (if (isNightMode) techColors.colorAt(8) else techColors.colorAt(1))

      text.setTextColor(textColor)

      val timeTheme = ThemeColors.defaultFactory.getColors(context)
      // Sender type 1 uses technical color 5 at night and primary color 3 by day; other senders
      // always use technical color 5.
      val timeTextColor =
        if (isMySender) (if (isNightMode) timeTheme.technicalColors.colorAt(5) else timeTheme.getPrimaryColors().colorAt(3))
        else timeTheme.technicalColors.colorAt(5)
      time.setTextColor(timeTextColor)

      val background = findViewById<LinearLayout>(R.id.chat_message_background)
      val backgroundLayoutParams = background.layoutParams as FrameLayout.LayoutParams
      backgroundLayoutParams.gravity = if (isRight) Gravity.LEFT else Gravity.RIGHT

      val backgroundTheme = ThemeColors.defaultFactory.getColors(context)
      // Sender type 1 uses technical color 7 at night and primary color 5 by day; other senders
      // use technical color 3 at night and 7 by day.
      val backgroundColor =
        if (isMySender) (if (isNightMode) backgroundTheme.technicalColors.colorAt(7) else backgroundTheme.getPrimaryColors().colorAt(5))
        else (if (isNightMode) backgroundTheme.technicalColors.colorAt(3) else backgroundTheme.technicalColors.colorAt(7))

      background.background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(backgroundColor)

        val r = context.resources.getDimension(R.dimen.button_corner_radius)
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // one top corner is rounded (top-right when isRight, top-left otherwise) and both bottom
        // corners always are.
        setCornerRadii(FloatArray(8) { i ->
          when (i) {
            in 0..1 -> if (!isRight) r else 0f
            in 2..3 -> if (isRight) r else 0f
            in 4..5 -> r
            in 6..7 -> r
            else -> 0f
          }
        })
      }

      with(background.layoutParams as FrameLayout.LayoutParams) {
        // The size_L margin goes on the right when isRight and on the left otherwise; the opposite
        // side gets 0.
        rightMargin =
          if (isRight) resources.getDimensionPixelOffset(R.dimen.size_L)
          else 0
        leftMargin =
          if (!isRight) resources.getDimensionPixelOffset(R.dimen.size_L)
          else 0
        // Assigning the params back makes the view request a new layout so the margin changes take
        // effect.
        background.layoutParams = this
      }
    }
  }
}
