/*
 * Measures text width for layout and caches three results so each is computed once while its cache
 * holds: boring-layout metrics, a span-stripped copy of the text and the final width. measureWidth
 * relies on boringLayoutMetrics and strippedText. The map constructor instead fills the fields
 * with the route width and color from resources. drawRoute replaces any existing polyline with a
 * new one built from those settings, then loads the route's points converted to LatLng. A
 * RemoteException while removing a polyline is rethrown wrapped in VariantException.
 */
package app.maps

import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan
import binder.RemoteProxy
import com.google.android.gms.maps.model.LatLng
import converters.LatLngConverter
import app.exceptions.VariantException
import express.libya.driver.R
import app.format.CardFormatter as Logger
import mapdelegates.PolylineDelegateProxy
import mapmodel.LineCap
import mapmodel.MapPolyline
import mapmodel.MapPolylineOptions
import app.logging.Settings2 as MapController
import routing.Route
import textmetrics.BoringLayouts
import textmetrics.Spans
import textmetrics.TextDirections
import textspans.LetterSpacingEmSpan
import textspans.LetterSpacingPxSpan
import java.util.ArrayList

/**
 * Either measures a text (text, paint, text direction) or draws a route on a map
 * (map, polyline, route and its points, width, color); both uses share the same fields.
 */
class RouteLine {
    /**
     * Holds the measured CharSequence, or the map controller when drawing a route.
     */
    val text: Any
    /**
     * Cached boring metrics, which may be null; drawRoute reads this field as the Route.
     */
    var boringMetrics: Any? = null
    /**
     * Text direction code, or the route color when drawing a route.
     */
    val textDirection: Int
    /**
     * Cached span-stripped text; drawRoute reads this field as the polyline's point list.
     */
    var cachedText: Any? = null
    /**
     * Set after the first computation, so a null metrics result is cached too.
     */
    @JvmField
    var metricsComputed: Boolean = false
    /**
     * TextPaint for measuring, or the current MapPolyline once drawRoute has run.
     */
    var paint: Any? = null
    /**
     * NaN means not yet measured; when drawing a route it holds the route width in pixels.
     */
    var cachedWidth: Float
    var lineWidth: Float

    constructor(text: CharSequence, paint: TextPaint, textDirection: Int) {
        this.text = text
        this.paint = paint
        this.textDirection = textDirection
        this.cachedWidth = Float.NaN
        this.lineWidth = Float.NaN
    }

    constructor(context: Context, map: MapController) {
        Logger.forClass(RouteLine::class.java)
        this.text = map
        this.cachedWidth = context.resources.getDimensionPixelSize(R.dimen.map_route_width).toFloat()
        this.textDirection = context.getColor(R.color.color_maps_route)
        this.lineWidth = this.cachedWidth
    }

    fun boringLayoutMetrics(): BoringLayout.Metrics? {
        if (!this.metricsComputed) {
            val heuristic = TextDirections.forDirection(this.textDirection)
            val currentText = this.text as CharSequence
            val textPaint = this.paint as TextPaint
            // From API 33 the direction heuristic goes to BoringLayouts. Before that, RTL text
            // gets null metrics, so measureWidth falls back to the desired width.
            this.boringMetrics = if (Build.VERSION.SDK_INT >= 33) {
                BoringLayouts.isBoring(currentText, textPaint, heuristic)
            } else if (!heuristic.isRtl(currentText, 0, currentText.length)) {
                BoringLayout.isBoring(currentText, textPaint, null)
            } else {
                null
            }
            this.metricsComputed = true
        }
        return this.boringMetrics as BoringLayout.Metrics?
    }

    fun measureWidth(): Float {
        val textPaint = this.paint as TextPaint
        if (!java.lang.Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth
        }

        val metrics = this.boringLayoutMetrics()
        // -1 means there are no boring metrics and forces the desired-width path.
        var width = metrics?.width?.toFloat() ?: -1.0f

        if (width < 0.0f) {
            val seq = this.strippedText()
            // Rounded up, so a desired width of 41.2 becomes 42.
            width = Math.ceil(Layout.getDesiredWidth(seq, 0, seq.length, textPaint).toDouble()).toFloat()
        }

        val currentText = this.text as CharSequence
        // A zero width gets no letter-spacing padding.
        if (width != 0.0f) {
            if (currentText is Spanned &&
                (Spans.hasSpan(currentText, LetterSpacingPxSpan::class.java) ||
                    Spans.hasSpan(currentText, LetterSpacingEmSpan::class.java))) {
                // Spaced text gains 0.5, so 42 becomes 42.5. Returning here keeps the paint's
                // letter spacing from adding a second 0.5.
                width += 0.5f
                cachedWidth = width
                return width
            }
            if (textPaint.letterSpacing != 0.0f) {
                width += 0.5f
            }
        }
        cachedWidth = width
        return cachedWidth
    }

    fun strippedText(): CharSequence {
        var result = this.cachedText as CharSequence?
        if (result == null) {
            val textToProcess = this.text as CharSequence
            result = textToProcess

            // Only spans that do not affect metrics are removed, on a copy made at the first such
            // span; the original text keeps all of them.
            if (textToProcess is Spanned && Spans.hasSpan(textToProcess, CharacterStyle::class.java)) {
                val spans = textToProcess.getSpans(0, textToProcess.length, CharacterStyle::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    var mutableStringBuilder: SpannableString? = null
                    for (span in spans) {
                        if (span !is MetricAffectingSpan) {
                            if (mutableStringBuilder == null) {
                                mutableStringBuilder = SpannableString(textToProcess)
                            }
                            mutableStringBuilder.removeSpan(span)
                        }
                    }
                    if (mutableStringBuilder != null) {
                        result = mutableStringBuilder
                    }
                }
            }

            this.cachedText = result
        }
        return result
    }

    fun removePolyline() {
        val polylineToRemove = this.paint as MapPolyline?
        if (polylineToRemove != null) {
            try {
                val proxy: RemoteProxy = polylineToRemove.delegate as PolylineDelegateProxy
                val data = proxy.obtainData()
                proxy.transact(data, 1)
            } catch (remoteException: RemoteException) {
                throw VariantException(27, remoteException)
            }
            // Cleared only after the transaction succeeds; a RemoteException leaves paint holding
            // the old polyline.
            this.paint = null
        }
    }

    fun drawRoute() {
        // Once removePolyline returns, paint is null, so every call adds a fresh polyline.
        this.removePolyline()

        // Check if polyline is null before creating
        if (this.paint == null) {
            val polylineOptions = MapPolylineOptions().apply {
                points = this@RouteLine.cachedText as List<*>?
                geodesic = true
                width = this@RouteLine.cachedWidth
                color = this@RouteLine.textDirection
                startCap = LineCap(1)
                endCap = LineCap(1)
                // Draws the route above overlays with a lower z-index.
                zIndex = 100.0f
            }

            try {
                paint = (this.text as MapController).addPolyline(polylineOptions)
            } catch (e2: RuntimeException) {
                // Rethrown with the options in the message, with the original exception as the
                // cause.
                throw RuntimeException("Failed to add polyline with options: $polylineOptions", e2)
            }
        }

        // Convert route points to LatLng for setPoints
        val segments = this.boringMetrics as Route
        // Sized to the route's point count; each point is converted to LatLng before setPoints
        // replaces the polyline's points.
        val latLangs = ArrayList<LatLng>(segments.points.size)
        for (point in segments.points) {
            latLangs.add(LatLngConverter.toLatLng(point))
        }

        // Set points on polyline
        (this.paint as MapPolyline).setPoints(latLangs)
    }
}
