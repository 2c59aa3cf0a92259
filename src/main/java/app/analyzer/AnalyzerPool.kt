/*
 * Holds a list of analyzers along with the number of analyzers wanted.
 */
package app.analyzer

data class AnalyzerPool(val desiredAnalyzerCount: Int, val analyzers: List<Any>) {
    companion object
}
