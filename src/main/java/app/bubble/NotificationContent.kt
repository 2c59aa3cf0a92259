/*
 * Title and text for a notification, with the normal notification icon as default.
 */
package app.bubble

import express.libya.driver.R

data class NotificationContent(
    val title:String,
    val text:String,
    val iconId: Int = R.drawable.ic_notification_normal
)
