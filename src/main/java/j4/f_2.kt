package j4

import androidx.compose.ui.text.font.FontFamily

/** The generic font families the app's styles start from; [family] is the Compose one. */
class f_2(@JvmField val family: FontFamily) {

    companion object {
        // guess: the app ships no font files, so its styles use the platform default family.
        @JvmField val b = f_2(FontFamily.Default)
    }
}
