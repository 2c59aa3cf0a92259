/*
 * Shows the page as a sheet over a scrim. The sheet starts hidden, and onResume posts the step
 * that shows it until contentShown is set. While a controller callback is connected,
 * finishWithExit hides the sheet and returns without finishing. finishFade does the actual fade
 * finish and then runs the pending action. The scrim's alpha follows setScrimAlpha, and a tap on
 * it acts as back.
 */
package app.views

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.consumers.DispatchRunnable
import animation.EnterAnimation
import com.google.android.gms.internal.mlkit_vision_face_bundled.tc_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import express.libya.driver.R

abstract class BottomSheetActivity : BaseModalActivity() {

    var contentShown = false
    /**
     * The views are resolved on first use without locking, so they must be read on one thread
     * only.
     */
    val scrimView by lazy(LazyThreadSafetyMode.NONE, SheetViewInitializer(this, 0))
    val scrollView by lazy(LazyThreadSafetyMode.NONE, SheetViewInitializer(this, 1))
    private val sheetBehavior by lazy(LazyThreadSafetyMode.NONE, SheetViewInitializer(this, 2))
    private val sheetCallback = ViewRef(this)

    /**
     * Calls the base finishWithExit directly, skipping the sheet check below, then blocks touches
     * and runs the pending action.
     */
    fun finishFade() {
        super.finishWithExit(EnterAnimation.FADE)
        // 16 = FLAG_NOT_TOUCHABLE
        window.setFlags(16, 16)
        runPendingAction()
    }

    fun setScrimAlpha(alphaValue: Float) {
        val background = (scrimView as View).background
        // Scales 0..1 to 0..92. For example, 0.5 gives 46 and 1.0 gives 92.
        background?.alpha = (alphaValue * 92).toInt()
    }

    fun getBottomSheet(): BottomSheetBehavior<*> = sheetBehavior as BottomSheetBehavior<*>

    /** A tap on the scrim outside the sheet (ClickHandler 0): handled as the back button. */
    fun onViewClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    final override fun finishWithExit(exitAnim: EnterAnimation) {
        // While a callback is connected, the sheet is hidden and nothing is finished here; if the
        // activity is already destroyed, it only returns.
        if (controller != null && controller!!.callback != null) {
            if (!isDestroyed) {
                window.setFlags(16, 16)
                // 5 = hidden state
                getBottomSheet().setState(5)
            }
            return
        }
        finishFade()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before the base onPostCreate reads it, so that method skips
        // padding the whole layout.
        hasBottomSheet = true
    }

    final override fun onDestroy() {
        try {
            val behavior = getBottomSheet()
            // If the sheet view is missing, the resulting NullPointerException is logged and
            // destruction goes on.
            behavior.removeBottomSheetCallback(sheetCallback)
        } catch (e: NullPointerException) {
            log.error("BottomSheet view is null", e)
        }
        super.onDestroy()
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Uses the system's status bar height dimen, or 0 when absent, as the expanded offset, so
        // a fully expanded sheet stays below the status bar.
        val statusBarResId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarResId > 0) {
            resources.getDimensionPixelSize(statusBarResId)
        } else {
            0
        }
        getBottomSheet().setExpandedOffset(statusBarHeight)
        (scrollView as NestedScrollView).addOnLayoutChangeListener(LayoutChangeListener(this, statusBarHeight))
        getBottomSheet().setState(5)
        getBottomSheet().addBottomSheetCallback(sheetCallback)
        window.apply {
            // 67108864 = FLAG_TRANSLUCENT_STATUS
            clearFlags(67108864)
            setStatusBarColor(0)
        }
        val modalContent = findViewById<View>(R.id.modal_content)
        tc_2.c(modalContent, 7, false)
    }

    final override fun onResume() {
        super.onResume()
        if (!contentShown) {
            (scrollView as NestedScrollView).post(DispatchRunnable(this, 8))
        }
    }

    final override fun onStart() {
        super.onStart()
        (scrimView as View).setOnClickListener(ClickHandler(this, 0))

        if (!contentShown) {
            (scrimView as View).background = ColorDrawable(getColor(R.color.technical_1))
            setScrimAlpha(0f)
        }
    }
}
