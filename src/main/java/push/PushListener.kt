package push

import messages.PushMessage

/** Gets the pushes that no order-push subscription took. */
fun interface PushListener {
    fun onPush(message: PushMessage)
}
