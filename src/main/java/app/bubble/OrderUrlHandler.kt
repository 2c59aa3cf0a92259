package app.bubble

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lanviren.taxi.driver.DriverLauncherActivity

/**
 * Opens the links that come with orders, outside the app, and keeps the intent that brings the
 * app back to the front.
 */
class OrderUrlHandler(val context: Context) {
    val launchIntent: Intent = Intent(context, DriverLauncherActivity::class.java)
        .setAction(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
