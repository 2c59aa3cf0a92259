package wn

/** A message input: its text and the hint shown while it is empty. */
interface MessageView {
    fun setText(text: String?)

    fun setHint(hint: String?)
}
