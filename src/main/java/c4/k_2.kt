package c4

import androidx.compose.ui.text.font.FontWeight

/** A font weight as the app's Java style tables name it; [weight] is the Compose FontWeight. */
class k_2(@JvmField val weight: FontWeight) {

    companion object {
        // guess: the three weights the style tables use, lightest to heaviest in name order.
        @JvmField val c = k_2(FontWeight.Normal)
        @JvmField val d = k_2(FontWeight.Medium)
        @JvmField val e = k_2(FontWeight.SemiBold)
    }
}
