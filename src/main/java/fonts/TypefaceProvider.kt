package fonts

import android.graphics.Typeface

/**
 * Makes the platform typefaces for a family, weight and slant (1 is italic); null when the
 * platform has no such font. fallbackMinSdkVersion is the lowest API level the provider serves.
 */
interface TypefaceProvider {
    val fallbackMinSdkVersion: Int

    fun createNamed(genericFontFamily: ServiceClient, weight: FontWeightSpec, slant: Int): Typeface?

    fun createDefault(weight: FontWeightSpec, slant: Int): Typeface?
}
