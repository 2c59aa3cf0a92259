package payments

/** The client secret of a setup intent ("seti_<id>_secret_<secret>"); any other text is refused. */
class SetupIntentSecret(@JvmField val value: String) {
    init {
        require(PATTERN.matches(value)) { "Invalid setup intent client secret" }
    }

    private companion object {
        val PATTERN = Regex("^seti_[^_]+_secret_[^_]+$")
    }
}
