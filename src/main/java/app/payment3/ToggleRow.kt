/*
 * Composable toggle row that renders ToggleRowContent inside ThemedContent.
 */
package app.payment3

import androidx.compose.runtime.Composable
import app.theme2.ThemedContent
import driver.overlay.DriverScreenOverlayState

@Composable
fun ToggleRow(
    state: DriverScreenOverlayState,
    checked: Boolean,
    intentHandler: (DriverScreenOverlayState?) -> Unit,
    toggleHandler: (DriverScreenOverlayState?) -> Unit,
) {
    ThemedContent {
        // The argument order differs from ToggleRow's own parameters: checked follows
        // intentHandler.
        ToggleRowContent(state, intentHandler, checked, toggleHandler)
    }
}
