/*
 * Returns one thing for the integer id on each call: a view found in the bubble's root or bubble
 * layout, an offer holder, a dimension, an icon drawable or a newly inflated layout, while ids 3
 * to 6 run click or hide callbacks and return Unit. Because the result is typed Any?, callers must
 * cast it to whatever their id yields. The two swipe methods forward straight to listeners held by
 * the bubble window.
 */
package driver.bubble

import accessibility.ViewAccessibilityHelper
import app.analytics.Analytics
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import app.callbacks.ViewCallback
import com.google.android.gms.internal.mlkit_vision_face_bundled.nb_2
import express.libya.driver.R

internal class BubbleViewSupplier(
  private val bubble: DriverBubbleWindow,
  private val id: Int
) : () -> Any? {

  /** A full slide on the offer accepts it. */
  fun swipeAccept() {
    // The slide accepts (OfferBubbleHolder's accept expander does the same) through the accept
    // listener BubbleController sets on the offer holder.
    bubble.content.value.acceptListener?.onClick()
  }

  /** A swipe to the left on the offer rejects it. */
  fun swipeReject() {
    // The left swipe is a reject (OfferBubbleHolder's onSwipeLeft), the window's onReject
    // BubbleController sets.
    bubble.onReject?.onClick()
  }

  /**
   * Nothing is cached, so ids 2, 8, 9 and the default branch build a new object on every call.
   */
  override fun invoke(): Any? {
    return when (id) {
      0 -> bubble.rootView().findViewById<View>(R.id.bubble_icon)
      1 -> bubble.rootView().findViewById<ViewGroup>(R.id.bubble_offer_layout_holder)
      2 -> OfferBubbleHolder(bubble.rootView())
      7 -> bubble.context.resources
        .getDimensionPixelSize(R.dimen.button_icon_size)
      8 -> {
        with(bubble.context) {
          runCatching {
            packageManager.getApplicationIcon(packageName).let { icon ->
              val bitmap = nb_2.b(icon, icon.intrinsicWidth, icon.intrinsicHeight)
              // Only icons without an alpha channel are cropped; an icon with alpha is returned as
              // the original drawable, untouched.
              if (!bitmap.hasAlpha()) {
                // Crop the icon into a circle
                val circleBitmap = Bitmap.createBitmap(
                  bitmap.width, bitmap.height,
                  Bitmap.Config.ARGB_8888
                )
                // The opaque circle is drawn first so that the SRC_IN paint below keeps icon
                // pixels only inside it and leaves the corners transparent.
                Canvas(circleBitmap).run {
                  drawCircle(
                    width / 2f, width / 2f, width / 2f,
                    Paint()
                  )
                  drawBitmap(
                    bitmap,
                    0f,
                    0f,
                    Paint().apply {
                      xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    }
                  )
                }
                BitmapDrawable(resources, circleBitmap)
              } else {
                icon
              }
            }
          }.getOrElse { err ->
            bubble.logger.logError(err)
            getDrawable(R.drawable.ic_launcher)!!
          }
        }
      }
      // The icon-only layout is inflated with no parent, so the caller must add it to a window
      // itself.
      9 -> {
        (LayoutInflater.from(bubble.context)
          .inflate(R.layout.driver_bubble_only_icon, null) as ViewGroup)
          .apply {
            findViewById<ImageView>(R.id.bubble_icon)
              .setImageDrawable(bubble.iconDrawable.value)
            ViewAccessibilityHelper.attach(this, ViewCallback(this, 22))
          }
      }
      // Unlike ids 0 and 1, this looks in the bubble layout rather than the root view.
      10 -> bubble.bubbleLayout().findViewById<View>(R.id.bubble_icon_badge)
      // Ids 3, 4 and 6 all fire the click listener; only id 3 also logs the tap event.
      3 -> {
        bubble.onClickListener?.invoke()
        Analytics.logEvent("Bubble_Tap")
        Unit
      }
      4 -> {
        bubble.onClickListener?.invoke()
        Unit
      }
      5 -> {
        // The hide listener runs only after hide() returns.
        bubble.hide()
        bubble.onHideListener?.invoke()
        Unit
      }
      6 -> {
        bubble.onClickListener?.invoke()
        Unit
      }

      else -> {
        (LayoutInflater.from(bubble.context)
          .inflate(R.layout.driver_bubble_window, null) as ViewGroup)
          .apply {
            findViewById<ImageView>(R.id.bubble_icon)
              .setImageDrawable(bubble.iconDrawable.value)
            findViewById<ViewStub>(R.id.offer_container_header_stub)
              .apply {
                // The stub's layout must be set before inflate(), which swaps the stub for the
                // header.
                layoutResource = R.layout.driver_instant_offer_container_header_bubble
                inflate()
              }
          }
      }
    }
  }
}
