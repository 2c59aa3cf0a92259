/*
 * Recolours a bound TextView for a MessageStyle, using one of nine colour schemes picked by
 * styleKind. A scheme mixes fixed colour resources with colours that ThemeColors.defaultFactory
 * resolves from the view's context. Kinds 3 to 7 switch on the style's ordinal position and throw
 * CaptureModeException for any ordinal above 2. Kind 2 is the only scheme that also changes the
 * text appearance. Unmatched kinds use a resource-only fallback.
 */
package app.pix.view

import android.app.Activity
import android.view.View
import android.widget.TextView

import express.libya.driver.R

import app.theme.ThemeColors

import s70.CaptureModeException

import app.model.MessageStyle

import app.binders.TextStyleBinder

class TextColorStyler : TextStyleBinder {

    // Selects which colour scheme applyStyle uses. Without a kind, the fallback colours apply
    // (technical_6, accent_positive, accent_negative by style).
    val styleKind : Int

    /**
     * The default kind 9 matches no branch in applyStyle. The second constructor binds under a
     * given root view instead of an activity.
     */
    constructor(activity: Activity, viewId: Int, kind: Int = 9) : super(activity, viewId) {
        this.styleKind = kind
    }

    constructor(rootView: View, viewId: Int, kind: Int = 9) : super(rootView, viewId) {
        this.styleKind = kind
    }

    /**
     * Every branch casts the bound view to TextView, so binding any other view type throws
     * ClassCastException. Colours are looked up again on each call rather than cached.
     */
    override fun applyStyle(style: MessageStyle) {

       when (styleKind) {
                0 -> {
                    val view = view as TextView
                    val color : Int
                    // ERROR takes a fixed resource colour, and every other style takes the theme
                    // accent (the first primary colour).
                    color = if (style == MessageStyle.ERROR) {
                        view.context.getColor(R.color.technical_6)
                    } else {
                        ThemeColors.defaultFactory.getColors(view.context).getPrimaryColors().colorAt(1)
                    }
                    view.setTextColor(color)
                }1 -> {
                val view = view as TextView
                val color : Int
                // Same rule as kind 0 for ERROR, but the colour is accent_negative and the other
                // styles use technical colour index 3.
                color = if (style == MessageStyle.ERROR) {
                    view.context.getColor(R.color.accent_negative)
                } else {
                    val textColors = ThemeColors.defaultFactory.getColors(view.context).technicalColors
                    textColors.colorAt(3)
                }
                view.setTextColor(color)
            }2 -> {
                val view = view as TextView
                if (style == MessageStyle.SUCCESS) {
                    // setTextAppearance runs before setTextColor because an appearance style can
                    // carry its own text colour, which would overwrite accent_positive if the
                    // calls were swapped.
                    view.setTextAppearance(R.style.text_04_B1)
                    val color = view.context.getColor(R.color.accent_positive)
                    view.setTextColor(color)
                } else {
                    // Styles other than SUCCESS get only the regular appearance, so their colour
                    // comes from text_05_P1 or whatever colour the view already had.
                    view.setTextAppearance(R.style.text_05_P1)
                }
            }
3 -> {
                val view = view as TextView
                val colors = ThemeColors.defaultFactory.getColors(view.context)
                val color2 : Int
                // The branches follow MessageStyle's declaration order, not its names. Reordering
                // the enum swaps the colours, and adding a fourth constant makes this throw.
                color2 = when (style.ordinal) {
                    0 -> colors.technicalColors.colorAt(5)
                    1 -> colors.accentPositive.maxBytes
                    2 -> colors.accentNegative.maxBytes
                    else -> throw CaptureModeException(0)
                }
                view.setTextColor(color2)
            }
4 -> {
                val view = view as TextView
                val color3 : Int
                // Ordinals 0 and 1 both resolve to the accentPositive maxBytes value, so only
                // ordinal 2 looks different here.
                color3 = when (style.ordinal) {
                    0 -> {
                        val colors = ThemeColors.defaultFactory
                        colors.getColors(view.context).accentPositive.maxBytes
                    }
                    1 -> {
                        val colors = ThemeColors.defaultFactory
                        colors.getColors(view.context).accentPositive.maxBytes
                    }
                    2 -> {
                        val colors = ThemeColors.defaultFactory
                        colors.getColors(view.context).accentNegative.maxBytes
                    }
                    else -> throw CaptureModeException(0)
                }
                view.setTextColor(color3)
            }
5 -> {
                val view = view as TextView
                val colors = ThemeColors.defaultFactory.getColors(view.context)
                val color2 : Int
                // Kinds 5 and 6 repeat kind 3's mapping exactly, so a change to one scheme has to
                // be copied to the others to keep them alike.
                color2 = when (style.ordinal) {
                    0 -> colors.technicalColors.colorAt(5)
                    1 -> colors.accentPositive.maxBytes
                    2 -> colors.accentNegative.maxBytes
                    else -> throw CaptureModeException(0)
                }
                view.setTextColor(color2)
             }
6 -> {
                val view = view as TextView
                val colors = ThemeColors.defaultFactory.getColors(view.context)
                val color2 : Int
                color2 = when (style.ordinal) {
                    0 -> colors.technicalColors.colorAt(5)
                    1 -> colors.accentPositive.maxBytes
                    2 -> colors.accentNegative.maxBytes
                    else -> throw CaptureModeException(0)
                }
                view.setTextColor(color2)
            }
7 -> {
                val view = view as TextView
                val colors = ThemeColors.defaultFactory.getColors(view.context)
                val color2 : Int
                color2 = when (style.ordinal) {
                    0 -> colors.technicalColors.colorAt(5)
                    // Differs from kinds 3, 5 and 6 only in ordinal 1, which takes primary colour
                    // index 1 instead of the accentPositive maxBytes value.
                    1 -> colors.getPrimaryColors().colorAt(1)
                    2 -> colors.accentNegative.maxBytes
                    else -> throw CaptureModeException(0)
                }
                view.setTextColor(color2)
            }

    8 -> {
            val view = view as TextView
            val color : Int
            // ERROR shows accent_negative and every other style shows primary colour index 2.
            color = if (style == MessageStyle.ERROR) {
                view.context.getColor(R.color.accent_negative)
            } else {
                val textColors = ThemeColors.defaultFactory.getColors(view.context).getPrimaryColors()
                textColors.colorAt(2)
            }
            view.setTextColor(color)
        }

        else -> {
                     // The fallback never throws: ordinal 1 gives accent_positive, ordinal 2 gives
                     // accent_negative, and ordinal 0 or any later ordinal gives technical_6.
                     val colorRes = when (style.ordinal) {
                          1 -> R.color.accent_positive
                          2 -> R.color.accent_negative
                         else ->
                          R.color.technical_6


                     }
                    (view as TextView).setTextColor(view.context.getColor(colorRes))

            }
        }

    }
}
