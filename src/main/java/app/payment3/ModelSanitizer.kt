/*
 * Rebuilds banner, text-pair, image and text models, passing their strings through a UTF-8
 * encode/decode round trip and rejecting required fields left empty. Each function returns null
 * for a null receiver, and sanitizeBanner calls sanitizeTextModel for its button text, so that
 * function's checks apply to banners too. Failed requirements throw IllegalArgumentException.
 */
package app.payment3

import app.messaging.BannerModel
import app.messaging.ButtonModel
import app.messaging.ImageModel
import app.messaging.TextModel
import app.text.TextPairModel
import java.util.HashMap

fun BannerModel?.sanitizeBanner(): BannerModel? {
    if (this == null) {
        return null
    }
    // An empty title is stored as null rather than as an empty string.
    return BannerModel(
        title.normalizeUtf8().takeUnless { it.isNullOrEmpty() },
        button?.let {
            // This runs first, so a button whose text has an empty color fails with the text-model
            // message before the button color is checked.
            val sanitizedText = it.text.sanitizeTextModel()
            val sanitizedColor = it.colorHex.normalizeUtf8()
            require(!sanitizedColor.isNullOrEmpty()) { "Button model must have a color" }
            // Null here only when the button's text was null, since sanitizeTextModel otherwise
            // throws or returns a model.
            requireNotNull(sanitizedText) { "Button model must have text" }
            ButtonModel(
                sanitizedText,
                sanitizedColor
            )
        }
    )
}

fun TextPairModel?.sanitizeTextPair(): TextPairModel? {
    if (this == null) {
        return null
    }
    // Only the two style strings are normalized; term is passed through as given.
    return TextPairModel(
        definitionStyle.normalizeUtf8(),
        termStyle.normalizeUtf8(),
        term
    )
}

fun Map<*, *>?.sanitizeMap(): HashMap<String, String>? {
    if (this == null) {
        return null
    }
    return HashMap<String, String>().apply {
        // The unchecked cast assumes string keys and values; the !! calls throw on any null key or
        // value, and two keys that normalize to the same string keep the later value.
        for ((key, value) in this@sanitizeMap as Map<String, String>) {
            this[key.normalizeUtf8()!!] = value.normalizeUtf8()!!
        }
    }
}

fun ImageModel?.sanitizeImage(): ImageModel? {
    if (this == null) {
        return null
    }
    // takeIf turns an empty URL into null, so the following require rejects both null and empty.
    val maybeSanitizedUrl = imageUrl.normalizeUtf8().takeIf { !it.isNullOrEmpty() }
    require(!maybeSanitizedUrl.isNullOrEmpty()) { "ImageData model must have an imageUrl" }
    return ImageModel(maybeSanitizedUrl)
}

fun String?.normalizeUtf8(): String? {
    if (this == null) {
        return null
    }

    // With the default encoding, malformed sequences such as unpaired surrogates are replaced
    // rather than thrown on, so decoding yields a valid string.
    val asBytes = encodeToByteArray()

    return asBytes.decodeToString()
}

fun TextModel?.sanitizeTextModel(): TextModel? {
    if (this == null) {
        return null
    }
    val sanitizedSource = source?.normalizeUtf8()
    val sanitizedColor = colorHex.normalizeUtf8()
    require(!sanitizedColor.isNullOrEmpty()) { "Text model must have a color" }
    return TextModel(
        sanitizedSource,
        sanitizedColor
    )
}
