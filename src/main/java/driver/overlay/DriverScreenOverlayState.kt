/*
 * Holds the back icon and the title, message and hint texts that DriverScreenOverlayContent draws.
 */
package driver.overlay

import app.image.ImageData

data class DriverScreenOverlayState(
    val backButtonIcon: ImageData,
    val pageTitle: String,
    val message: String,
    val switchHint: String,
)
