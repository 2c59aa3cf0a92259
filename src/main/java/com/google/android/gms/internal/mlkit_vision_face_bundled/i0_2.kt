package com.google.android.gms.internal.mlkit_vision_face_bundled

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import n60.c_2

/**
 * Disposing subscriptions and the plain text line of the composed screens.
 */
object i0_2 {

    /**
     * One line of text in the given style. An unspecified color takes the style's color.
     */
    @JvmStatic
    @Composable
    fun a(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = LocalTextStyle.current,
    ) {
        Text(text = text, modifier = modifier, color = color, style = style)
    }

    /**
     * Disposes the subscription; null is skipped.
     */
    @JvmStatic
    fun b(disposable: c_2?) {
        disposable?.a()
    }

    /**
     * Cancels a scheduled task; null is skipped.
     */
    @JvmStatic
    fun b(handle: handles.TaskHandle?) {
        handle?.dispose()
    }

    /**
     * Ends a subscription kept under its disposable name; null is skipped.
     */
    @JvmStatic
    fun b(subscription: reactive.subscriptions.Disposable?) {
        subscription?.dispose()
    }
}
