/*
 * Sets up the chat page on a toolbar activity and styles its send button with the theme colors.
 * Its views come lazily from ChatViewFactory with arguments 0 to 2. Each argument is used twice:
 * once for a private delegated property and once for a public field.
 */
package com.lanviren.taxi.android.presentation.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageButton
import app.payment.screens.PaymentScreen
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.theme.ThemeColors
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.ChatViewFactory

class ChatActivity : BaseToolbarActivity(), PaymentScreen {

    private val headerSupplier by lazy(LazyThreadSafetyMode.NONE, ChatViewFactory(this, 0))
    private val listSupplier by lazy(LazyThreadSafetyMode.NONE, ChatViewFactory(this, 1))
    private val inputBarSupplier by lazy(LazyThreadSafetyMode.NONE, ChatViewFactory(this, 2))

    /** The page's views as its presenter's projections read them (ProjectionFunction 0 to 2). */
    @JvmField
    val messageInput: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, ChatViewFactory(this, 0))

    @JvmField
    val sendButton: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, ChatViewFactory(this, 1))

    @JvmField
    val messageList: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, ChatViewFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.chat)

        val colors = ThemeColors.defaultFactory.getColors(this)

        findViewById<ImageButton>(R.id.chet_send_message_button).apply {
            // Replaces the button's background with an oval filled with the primary color at index
            // 2, so the button shows as a colored circle.
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(colors.getPrimaryColors().colorAt(2))
            }
            // mutate() gives the icon drawable its own state before tinting, so the
            // content-on-primary tint does not reach other users of the same drawable resource.
            with(drawable.mutate()) {
                setTint(colors.getContentOnPrimary())
            }
        }
    }
}
