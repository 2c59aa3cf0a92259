/*
 * Wraps Android platform calls behind one object, so callers can reach window, input,
 * accessibility, back-gesture, text and camera members in one place. Most wrappers call members
 * added in API level 34 directly, with no version check of their own. Only overrideFadeTransition
 * and applyControlSettingsOverride branch on Build.VERSION.SDK_INT.
 */
package app.compat

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.window.BackEvent
import capture.CameraOptionsBuilder
import express.libya.driver.R
import ui.BaseActivity

object PlatformCompat {
    /**
     * The pre-34 branch calls overridePendingTransition, which is deprecated, so the warning is
     * silenced for the whole method.
     */
    @Suppress("DEPRECATION")
    fun overrideFadeTransition(activity: BaseActivity) {
        // On API 34 and above the fade pair is registered only for closing transitions, through
        // OVERRIDE_TRANSITION_CLOSE. Older releases instead apply it to whichever transition is
        // pending next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.stripe_transition_fade_in,
                R.anim.stripe_transition_fade_out
            )
        } else {
            activity.overridePendingTransition(
                R.anim.stripe_transition_fade_in,
                R.anim.stripe_transition_fade_out
            )
        }
    }

    fun forWorkNamespace(jobScheduler: JobScheduler): JobScheduler {
        // Scopes the scheduler to WorkManager's system job scheduler namespace, so jobs read or
        // scheduled through the returned instance stay apart from jobs in the default namespace.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler")
    }

    fun getAxisVelocity(velocityTracker: VelocityTracker, axis: Int): Float {
        return velocityTracker.getAxisVelocity(axis)
    }

    fun getMaxFlingVelocity(
        velocityConfig: ViewConfiguration,
        inputDeviceId: Int,
        axis: Int,
        source: Int
    ): Int {
        // The limit depends on the input device, axis and source, so one view can get different
        // maximums for different devices.
        return velocityConfig.getScaledMaximumFlingVelocity(inputDeviceId, axis, source)
    }

    fun getMinFlingVelocity(
        velocityConfig: ViewConfiguration,
        inputDeviceId: Int,
        axis: Int,
        source: Int
    ): Int {
        return velocityConfig.getScaledMinimumFlingVelocity(inputDeviceId, axis, source)
    }

    fun readDeviceIdCompat(context: Context): Int {
        return context.deviceId
    }

    fun readDeviceId(context: Context): Int = context.deviceId

    fun getDeviceContext(context: Context, deviceId: Int): Context {
        return context.createDeviceContext(deviceId)
    }

    fun hasGainmap(bitmap: Bitmap): Boolean {
        return bitmap.hasGainmap()
    }

    /**
     * Writes into the caller's Rect instead of returning a new one, so the caller allocates
     * outBounds and may reuse it.
     */
    fun readBoundsInWindow(info: AccessibilityNodeInfo, outBounds: Rect) {
        info.getBoundsInWindow(outBounds)
    }

    fun readContainerTitle(info: AccessibilityNodeInfo): CharSequence? {
        return info.containerTitle
    }

    fun isDataSensitive(info: AccessibilityNodeInfo): Boolean {
        return info.isAccessibilityDataSensitive
    }

    fun setNodeDataSensitive(info: AccessibilityNodeInfo, isSensitive: Boolean) {
        info.isAccessibilityDataSensitive = isSensitive
    }

    fun setEventDataSensitive(event: AccessibilityEvent, isSensitive: Boolean) {
        event.isAccessibilityDataSensitive = isSensitive
    }

    fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    fun isRequestFromAccessibilityTool(accessibilityManager: AccessibilityManager): Boolean {
        return accessibilityManager.isRequestFromAccessibilityTool
    }

    fun getBackProgress(event: BackEvent): Float {
        return event.progress
    }

    fun getBackTouchX(event: BackEvent): Float {
        return event.touchX
    }

    fun getBackTouchY(event: BackEvent): Float {
        return event.touchY
    }

    fun getBackSwipeEdge(event: BackEvent): Int {
        return event.swipeEdge
    }

    /**
     * unit is a TypedValue complex unit, so the same lineHeight number gives different heights in
     * sp, dp or px.
     */
    fun setTextLineHeight(textView: TextView, unit: Int, lineHeight: Float) {
        textView.setLineHeight(unit, lineHeight)
    }

    fun applyControlSettingsOverride(builder: CameraOptionsBuilder) {
        // Below API 34 the builder is left unchanged, because the override key does not exist
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            builder.set(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM
            )
        }
    }
}
