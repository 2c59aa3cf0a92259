/*
 * Shows styled text in a text view and controls the visibility of its surrounding container. Each
 * run of the StyledText becomes its own span-carrying piece, and the pieces are joined in order.
 * Text styles and theme colors map to app styles and accent colors, unknown style or color kinds
 * throw CaptureModeException, and unsupported attribute types are logged and skipped.
 */
package app.presentation.view

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import aw.AppContainer
import aw.SpanAttributeComparator
import express.libya.driver.R
import mn.ColorAttribute
import mn.StrikethroughAttribute
import mn.StyledText
import mn.TextStyleAttribute
import mn.ThemeColorAttribute
import mn.UnderlineAttribute
import app.theme.ThemeColors
import s70.CaptureModeException
import contract.CellView
import app.binders.PriceState

class IdentityCallPhonePatternView(activity: Activity) : PriceState(activity, R.id.identity_call_phone_pattern), CellView<Any?> {
  val container: View = activity.findViewById(R.id.identity_call_phone_pattern_container)

  override fun setValue(value: Any?) {
    // A non-null value that is not StyledText makes this cast throw ClassCastException; null
    // clears the text.
    val value = value as StyledText?
    if (value == null) {
      (view as TextView).text = null
      return
    }
    val textView = view as TextView
    val context = view.context

    val builder = SpannableStringBuilder()

    for (sr in value.spans) {
      val runText = sr.text

      // Runs without attributes are appended as plain text with no spans.
      if (sr.attributes.isEmpty()) {
        builder.append(runText)
        continue
      }

      val spannable = SpannableString(runText)
      // Attributes are applied to the run in the order given by SpanAttributeComparator(0).
      val sortedAttributes = sr.attributes.sortedWith(SpanAttributeComparator(0))

      for (a in sortedAttributes) {
        val span: CharacterStyle? = when (a) {
          is TextStyleAttribute -> TextAppearanceSpan(
            context, when (a.style.ordinal) {
              // Style ordinals 0 to 7 map to text_01_H1 through text_08_T2, so ordinal 3 gives
              // text_04_B1; any higher ordinal throws.
              0 -> R.style.text_01_H1
              1 -> R.style.text_02_H2
              2 -> R.style.text_03_H3
              3 -> R.style.text_04_B1
              4 -> R.style.text_05_P1
              5 -> R.style.text_06_C1
              6 -> R.style.text_07_C2
              7 -> R.style.text_08_T2
              else -> throw CaptureModeException(0)
            }
          )
          is UnderlineAttribute -> UnderlineSpan()
          is StrikethroughAttribute -> StrikethroughSpan()
          is ColorAttribute -> ForegroundColorSpan(a.color)
          is ThemeColorAttribute -> ForegroundColorSpan(
            ThemeColors.defaultFactory.getColors(context).let { colors ->
              when (a.kind.ordinal) {
                // Kinds 0, 1 and 2 map to the positive, negative and neutral accent colors, and
                // the maxBytes value of that color becomes the span color.
                0 -> colors.accentPositive
                1 -> colors.accentNegative
                2 -> colors.accentNeutral
                else -> throw CaptureModeException(0)
              }
            }.maxBytes
          )
          else -> null
        }
        if (span != null) {
          // Each span covers the whole run; exclusive-exclusive bounds keep it from growing over
          // text inserted at either edge, and the spans move with the run when it is appended to
          // the builder.
          spannable.setSpan(span, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
          // The run is still appended, only without this attribute.
          AppContainer.services.value.warn("Unsupported attribute on android used: $a")
        }
      }

      builder.append(spannable)
    }

    // SpannedString keeps an immutable copy of the built text and its spans.
    textView.text = SpannedString(builder)
  }

  override fun setVisible(isVisible: Boolean) {
    // GONE hides the whole container so it takes no layout space.
    container.visibility = if (isVisible) View.VISIBLE else View.GONE
  }
}
