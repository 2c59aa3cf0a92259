package metadata

/**
 * The signature of a member in a compiled class: its name followed by its JVM descriptor, such as
 * `run()V`; a parameter of it adds `@` and the parameter index. Used as a map key.
 */
data class MemberSignature(val value: String)
