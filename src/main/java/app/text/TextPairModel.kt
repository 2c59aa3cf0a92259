package app.text

/** A term with the style of its definition and the style of the term itself. */
data class TextPairModel(
    val definitionStyle: String?,
    val termStyle: String?,
    val term: String?
)
