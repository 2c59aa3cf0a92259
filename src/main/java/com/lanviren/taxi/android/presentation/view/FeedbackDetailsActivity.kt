package com.lanviren.taxi.android.presentation.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import app.binders.AddressState
import app.binders.ButtonBinder
import app.binding.CardListState
import app.core.ScreenEvent
import app.event.FeedbackEvent
import app.factory2.ComposerFactory
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.FeedbackDetailsViewFactory
import app.presenter.Presenter
import app.state.ChatSendChange
import app.state.ChatSendField
import app.views.chat.ChatSendView
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import java.util.function.Consumer
import s70.LazyHelper
import s70.LazyThreadSafetyMode

/**
 * The feedback details page: a title, the driver's message and a send button. Its presenter
 * (ChatSendPresenter) binds the views below, each built by FeedbackDetailsViewFactory on first
 * use, after the layout is set: the message typed goes to it as DETAILS_CHANGED, the send button
 * as SEND, and its states (ChatSendChange) enable the button and show the progress.
 */
class FeedbackDetailsActivity : BaseToolbarActivity(), Consumer<Any> {

    @JvmField
    val pageTitle: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, FeedbackDetailsViewFactory(this, 0))

    @JvmField
    val messageField: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, FeedbackDetailsViewFactory(this, 1))

    @JvmField
    val sendButton: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, FeedbackDetailsViewFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.feedback_details)
        (messageField as s70.m<*>).value.let { it as CardListState }
            .setListener { text -> send(FeedbackEvent.DETAILS_CHANGED, text) }
        ((sendButton as s70.m<*>).value as ButtonBinder).setOnClick { send(FeedbackEvent.SEND, null) }
    }

    /**
     * Its presenter has started (onStart): the page shows the title, the message field's hint and the
     * send button's caption its content model holds.
     */
    override fun onStart() {
        super.onStart()
        val presenter = callback as? Presenter ?: return
        val model = presenter.controller()?.presenter as? ChatSendView ?: return
        ((pageTitle as s70.m<*>).value as AddressState).setValue(model.title.value)
        (((messageField as s70.m<*>).value as CardListState).view as android.widget.TextView).hint = model.input.hint
        ((sendButton as s70.m<*>).value as ButtonBinder).setValue(model.sendButton.value)
    }

    /** The last ALLOW_SEND and SHOW_PROGRESS: the send button is on when allowed and not sending. */
    private var allowSend = false
    private var sending = false

    /**
     * A state of its presenter: ALLOW_SEND enables the send button, SHOW_PROGRESS shows the progress
     * and keeps the send button off while it shows (a second tap would send the message twice); a
     * dialog of its presenter (the sent message's confirmation) shows, and its button goes back to
     * the presenter as the button's event.
     */
    override fun accept(change: Any) {
        if (change is dialogs.Alert) {
            val builder = AlertDialog.Builder(this).setTitle(change.title).setMessage(change.message)
                .setCancelable(change.cancel != null)
            change.buttons.firstOrNull()?.let { button ->
                builder.setPositiveButton(button.result?.text) { _, _ -> answer(button) }
            }
            change.cancel?.let { cancel -> builder.setOnCancelListener { answer(cancel) } }
            builder.show()
            return
        }
        if (change !is ChatSendChange) {
            return
        }
        val on = change.payload == true
        val button = (sendButton as s70.m<*>).value as ButtonBinder
        when (change.type) {
            ChatSendField.ALLOW_SEND -> allowSend = on
            ChatSendField.SHOW_PROGRESS -> {
                sending = on
                findViewById<View>(R.id.progress).visibility = if (on) View.VISIBLE else View.GONE
            }
        }
        button.setEnabled(allowSend && !sending)
    }

    private fun answer(button: dialogactions.DialogAction) {
        withController { (it as Presenter).onEvent(button.event() as ScreenEvent) }
    }

    private fun send(type: FeedbackEvent, value: Any?) {
        withController { (it as Presenter).onEvent(ComposerFactory(11).apply(type, value) as ScreenEvent) }
    }
}
