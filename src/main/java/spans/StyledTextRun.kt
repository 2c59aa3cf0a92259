package spans

/**
 * One run of a styled text: its text and the style attributes that apply to the whole run.
 */
class StyledTextRun(
    @JvmField val text: String,
    @JvmField val attributes: List<Any>,
) {
    override fun toString(): String = "StyledTextRun(text=$text, attributes=$attributes)"
}
