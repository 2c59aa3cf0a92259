/*
 * Relays foreground changes to its owner: mode 0 treats the owner as AppSessionTracker and reports
 * user properties, while any other mode treats it as BubbleController and refreshes the bubble.
 */
package app.bubble

import android.content.Context
import android.provider.Settings
import app.lifecycle.ForegroundObserver
import app.lifecycle.ProcessorComponent

class ForegroundListener(val owner: ProcessorComponent, val mode: Int) : ForegroundObserver {

    override fun onForegroundChanged(isForeground: Boolean) {
        if (mode == 0) {
            val tracker = owner as AppSessionTracker
            val logger = tracker.logger
            val reporter = tracker.analytics
            if (reporter != null) {
                reporter.setUserProperty("APP_ACTIVITY_IN_FOREGROUND", isForeground.toString())

                val ctx = tracker.context
                // Enabled only with both the overlay permission and the stored preference; without
                // the permission the preferences are not read.
                val hasOverlay = Settings.canDrawOverlays(ctx) &&
                        ctx.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE)
                            .getBoolean("DRIVER_BUBBLE_ENABLED", false)

                reporter.setUserProperty("BUBBLE_IS_ENABLED", hasOverlay.toString())
            }
            if (isForeground) logger.info("App is maximized") else logger.info("App is minimized")
        } else {
            val controller = owner as BubbleController
            // suspended mirrors isForeground, and showBubble runs only when that value actually
            // changes.
            if (controller.suspended != isForeground) {
                controller.suspended = isForeground
                controller.showBubble()
            }
        }
    }
}
