package dimens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Paddings of the small composed views: the box around an icon, and the icon inside it.
 */
object Paddings {
    @JvmField
    val boxPadding: PaddingValues = PaddingValues(8.dp)

    @JvmField
    val iconPadding: PaddingValues = PaddingValues(4.dp)
}
