package driver.bubble

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import app.format.CardFormatter
import express.libya.driver.R

/**
 * The overlay window of the driver bubble, drawn over other apps. Collapsed it shows only the
 * app icon, which the driver can drag and which snaps to the nearest screen side; expanded it
 * shows the offer. The position is kept as fractions of the screen size, so it survives rotation
 * and restarts.
 */
class DriverBubbleWindow(@JvmField val context: Context) {
    @JvmField
    val logger: CardFormatter = CardFormatter.getLogger(DriverBubbleWindow::class.java)

    @JvmField
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @JvmField
    val layoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        windowType,
        windowFlags,
        PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP or Gravity.START }

    @JvmField
    var state: BubbleState = BubbleState.HIDDEN

    @JvmField
    var isAnimatingToEdge = false

    @JvmField
    var normalizedX: Float = prefs().getFloat("DRIVER_BUBBLE_X_NORMALIZED", 1f)

    @JvmField
    var normalizedY: Float = prefs().getFloat("DRIVER_BUBBLE_Y_NORMALIZED", 0.5f)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val iconDrawable: Lazy<Drawable> = lazy(LazyThreadSafetyMode.NONE, BubbleViewSupplier(this, 8)) as Lazy<Drawable>

    /** Runs when the collapsed icon is tapped. */
    @JvmField
    var onClickListener: (() -> Unit)? = null

    /** Runs after the bubble was hidden by the driver. */
    @JvmField
    var onHideListener: (() -> Unit)? = null

    @JvmField
    var onDismiss: OfferListener? = null

    @JvmField
    var onReject: OfferListener? = null

    private val root: ViewGroup = BubbleViewSupplier(this, -1).invoke() as ViewGroup
    private val icon: ViewGroup = BubbleViewSupplier(this, 9).invoke() as ViewGroup

    /** The offer part of the expanded window. */
    @JvmField
    val contentView: View = root

    @Suppress("UNCHECKED_CAST")
    @JvmField
    internal val content: Lazy<OfferBubbleHolder> = lazy(LazyThreadSafetyMode.NONE, BubbleViewSupplier(this, 2)) as Lazy<OfferBubbleHolder>

    fun rootView(): ViewGroup = root

    /** The collapsed icon, which is the view placed in the window while collapsed. */
    fun bubbleLayout(): ViewGroup = icon

    /** The icon inside the collapsed layout, anchored to the side the bubble snaps to. */
    fun frameLayout(): View = icon.findViewById(R.id.bubble_icon) ?: icon

    fun expandedView(): View = root.findViewById(R.id.bubble_offer_layout_holder) ?: root

    fun collapsedView(): View = icon

    /** Fills the rectangle with the screen area the bubble may use. */
    fun fillScreenBounds(bounds: Rect) {
        if (Build.VERSION.SDK_INT >= 30) {
            bounds.set(windowManager.currentWindowMetrics.bounds)
        } else {
            val metrics = context.resources.displayMetrics
            bounds.set(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
    }

    /** Places the collapsed icon where it was last left. */
    fun show() {
        if (state != BubbleState.HIDDEN) {
            return
        }
        val screen = Rect()
        fillScreenBounds(screen)
        icon.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layoutParams.x = ((screen.width() - icon.measuredWidth) * normalizedX.coerceIn(0f, 1f)).toInt()
        layoutParams.y = (screen.height() * normalizedY.coerceIn(0f, 1f)).toInt()
        icon.setOnTouchListener(BubbleDragListener(this))
        icon.setOnClickListener { onClickListener?.invoke() }
        windowManager.addView(icon, layoutParams)
        state = BubbleState.SHOWN_AND_COLLAPSED
    }

    /** Shows the offer over the icon. */
    fun expand() {
        if (state == BubbleState.HIDDEN) {
            return
        }
        if (root.parent == null) {
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                windowFlags,
                PixelFormat.TRANSLUCENT
            ).apply { gravity = Gravity.BOTTOM }
            windowManager.addView(root, params)
        }
        contentView.visibility = View.VISIBLE
        state = BubbleState.SHOWN_AND_EXPANDED
    }

    /** Takes the icon and the offer off the screen. */
    fun hide() {
        if (state == BubbleState.HIDDEN) {
            return
        }
        if (icon.parent != null) {
            windowManager.removeView(icon)
        }
        if (root.parent != null) {
            windowManager.removeView(root)
        }
        state = BubbleState.HIDDEN
    }

    private fun prefs() = context.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE)

    companion object {
        /** Overlay windows over other apps; a phone window before Android 8. */
        @JvmField
        val windowType: Int = if (Build.VERSION.SDK_INT >= 26) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }

        /** The bubble never takes the keyboard and may reach under the system bars. */
        @JvmField
        val windowFlags: Int = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

        /** How far a touch may move before it counts as a drag. */
        @JvmField
        val touchSlopDimenRes: Int = R.dimen.size_S

        @JvmField
        val snapInterpolator: Interpolator = DecelerateInterpolator()
    }
}
