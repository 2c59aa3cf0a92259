package elementparsers

/**
 * Parses one element of a comma-separated TLS list of the remote config: cipher suites (kind
 * 14), certificate compression algorithms (8), signature schemes (9) and supported groups (10)
 * are numeric ids, written in decimal or as 0x hex. Any other kind keeps the text. A blank
 * element or a number that does not parse gives null, so the list skips it.
 */
class ElementParser(val kind: Int) : (String) -> Any? {

    override fun invoke(element: String): Any? {
        val text = element.trim()
        if (text.isEmpty()) {
            return null
        }
        return when (kind) {
            8, 9, 10, 14 -> if (text.startsWith("0x") || text.startsWith("0X")) {
                text.substring(2).toIntOrNull(16)
            } else {
                text.toIntOrNull()
            }
            else -> text
        }
    }
}
