package prompts

/**
 * A prompt that can be shown with an optional message; null shows its own text.
 */
fun interface PromptDialog {
    fun show(message: String?)
}
