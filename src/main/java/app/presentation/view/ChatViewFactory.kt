package app.presentation.view

import android.view.LayoutInflater
import app.adapter2.ViewHolderFactory
import app.binders.ClickableViewBinder
import app.ui.recycler.SimpleListView
import binding.EditTextBinder
import com.lanviren.taxi.android.presentation.view.ChatActivity
import express.libya.driver.R

/**
 * Views of the chat page, in the order its presenter reads them: 0 the message input, 1 the send
 * button; any other kind the list of messages.
 */
class ChatViewFactory(val activity: ChatActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> EditTextBinder(activity, R.id.chat_message_input)
        1 -> ClickableViewBinder(activity, R.id.chet_send_message_button)
        else -> SimpleListView(activity, R.id.chat_messages_list, messageHolders)
    }

    companion object {
        /**
         * A row per message; the row's view type is the message's sender type, which puts the
         * bubble on its side (see ChatMessageViewHolder).
         */
        val messageHolders = ViewHolderFactory { parent, senderType ->
            val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_message_item, parent, false)
            ChatMessageViewHolder(view, senderType, 0)
        }
    }
}
