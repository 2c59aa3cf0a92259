/*
 * Pairs a property name with a nullable seekValue.
 */
package app.device2

data class Property(
    val name: String,
    val seekValue: String?,
)
