/*
 * Maps a marker style name to a styled map point carrying the icon and, for circle styles, fill
 * and stroke colours. A point passed in is reused and changed in place where the helpers allow;
 * otherwise a new point is built. Most styles load an icon from a drawable resource through either
 * a scaled or a plain bitmap supplier. The text marker renders an inflated bubble view off screen
 * into a bitmap and uses that bitmap as the icon. Style changes on a circle that is already drawn
 * are sent straight to its binder delegate, and an unknown style name throws
 * IllegalArgumentException.
 */
package app.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import binder.RemoteProxy

import colors.ColorTools

import app.exceptions.VariantException

import app.maps.CircleStyledMarker
import app.maps.MarkerIcon
import app.maps.MarkerIconFactory
import app.maps.PlainBitmapSupplier
import app.maps.PolylineItem
import app.maps.ResourceBitmapSupplier
import app.maps.StyledPoint
import app.maps.ValueInterceptor

import bubble.TextBubbleDrawable

import com.google.maps.android.ui.RotationLayout

import express.libya.driver.R

import mapdelegates.CircleDelegateProxy

import mapmodel.MapCircle

/**
 * Keeps the context so it can load colours, inflate layouts and apply text styles when lookup is
 * called.
 */
class MarkerStyleProvider(val context: Context) : ValueInterceptor {
    /**
     * The style name must match one of the listed strings exactly; point may be null, in which
     * case a new point is always returned.
     */
    override fun lookup(style: String, point: StyledPoint?): StyledPoint {
        return when (style)
        {
            "DRIVER_LOCATION_WORKING_RADIUS" ->
            {
                val icon = scaledIcon(
                    ic = R.drawable.ic_pin_mylocation_d_a
                )

                val strokeColor = context.getColor(
                    R.color.color_maps_indicator_driver_working_radius_stroke
                )
                // The fill is the stroke colour with its alpha set to 26, so both edges of the
                // radius circle come from one colour resource.
                val fillColor = ColorTools.withAlpha(
                    strokeColor,
                    26
                )

                // An existing circle marker is restyled in place, and the result is cast back to
                // CircleStyledMarker so the caller gets the same kind of point.
                if (point is CircleStyledMarker) {
                    point.updateMarkerStyle(
                        descriptor = icon,
                        fillColor = fillColor,
                        strokeColor = strokeColor
                    ) as CircleStyledMarker
                } else {
                    // Without a circle marker to reuse, a new one is built from the icon and
                    // colours, and any other point passed in is ignored.
                    CircleStyledMarker(
                        icon,
                        fillColor,
                        strokeColor
                    )
                }
            }

            "DRIVER_LOCATION_ONLINE" ->
                point.withDescriptor(
                    scaledIcon(
                        ic = R.drawable.ic_pin_driver_online_a
                    )
                )

            "DRIVER_LOCATION_BUSY" ->
                point.withDescriptor(
                    scaledIcon(
                        ic = R.drawable.ic_pin_driver_busy_a
                    )
                )

            "DRIVER_HOME_LOCATION" ->
                point.withDescriptor(
                    scaledIcon(
                        ic = R.drawable.ic_drive_home_map
                    )
                )

            "PICKUP_LOCATION" ->
                point.withDescriptor(
                    plainIcon(
                        ic = R.drawable.ic_pin_pickup
                    )
                )

            "PICKUP_CURRENT_LOCATION" ->
                point.withDescriptor(
                    plainIcon(
                        ic = R.drawable.ic_pin_pickup_current
                    )
                )

            "NEXT_PICKUP_LOCATION" ->
                point.withDescriptor(
                    scaledIcon(
                        ic = R.drawable.ic_pin_next_pickup
                    )
                )

            "CURRENT_DROPOFF_LOCATION" ->
                point.withDescriptor(
                    scaledIcon(
                        ic = R.drawable.ic_pin_current_dropoff
                    )
                )

            "FINAL_DROPOFF_LOCATION" -> point.withDescriptor(
                plainIcon(R.drawable.ic_pin_dropoff)
            )

            "REAL_DROPOFF_LOCATION" -> point.withDescriptor(
                plainIcon(R.drawable.ic_pin_dropoff)
            )

            "FINAL_DROPOFF_CURRENT_LOCATION" ->
                point.withDescriptor(
                    plainIcon(
                        ic = R.drawable.ic_pin_dropoff_current
                    )
                )

            "MIDDLE_DROPOFF_LOCATION" -> point.withDescriptor(
                plainIcon(R.drawable.ic_pin_middle_dropoff)
            )

            "MIDDLE_DROPOFF_CURRENT_LOCATION" -> point.withDescriptor(
                plainIcon(R.drawable.ic_pin_middle_dropoff_current)
            )

            "TEXT_MARKER" ->
            {
                // A null point or null text gives an empty bubble.
                val text = (point?.text ?: "")


                val inflater =
                    LayoutInflater.from(context)
                val bubbleDrawable =
                    TextBubbleDrawable(context)
                val textBubbleView = inflater.inflate(
                    R.layout.amu_text_bubble,
                    null
                ) as ViewGroup

                // The text view is looked up inside the first child of the inflated bubble, so the
                // layout must keep that RotationLayout as its first child.
                val mainBubbleLayout = textBubbleView.getChildAt(0) as RotationLayout
                val amuText =
                    mainBubbleLayout.findViewById<TextView>(R.id.amu_text)

                // init bubble
                bubbleDrawable.color = Color.WHITE
                // Padding is read from the drawable after each colour change, because the bubble's
                // padding comes from the drawable's own padding.
                textBubbleView.background = bubbleDrawable
                val padding = Rect()
                bubbleDrawable.getPadding(padding)
                textBubbleView.setPadding(
                    padding.left,
                    padding.top,
                    padding.right,
                    padding.bottom
                )
                amuText?.setTextAppearance(
                    context,
                    R.style.amu_Bubble_TextAppearance_Dark
                )

                // update tip bubble design
                bubbleDrawable.color =
                    context.getColor(R.color.primary_color)
                // This second styling pass overrides the first: the primary colour and white text
                // are what end up drawn.
                textBubbleView.background = bubbleDrawable
                val padding1 = Rect()
                bubbleDrawable.getPadding(padding1)
                textBubbleView.setPadding(
                    padding1.left,
                    padding1.top,
                    padding1.right,
                    padding1.bottom
                )
                amuText?.setTextAppearance(
                    context,
                    R.style.style_text_white_text_regular
                )

                // The text is set before measuring, so the bitmap size follows the text length.
                amuText?.text = text

                // drawIt
                val spec = View.MeasureSpec.makeMeasureSpec(
                     /* size = */ 0,
                     /* mode = */ View.MeasureSpec.UNSPECIFIED
                )
                // An unspecified measure spec lets the bubble take its natural size, and layout at
                // that size is needed before draw produces anything.
                textBubbleView.measure(spec, spec)
                val measuredWidth = textBubbleView.measuredWidth
                val measuredHeight = textBubbleView.measuredHeight
                textBubbleView.layout(
                    0,
                    0,
                    measuredWidth,
                    measuredHeight
                )

                // The bitmap is exactly the measured bubble size, with an alpha channel so areas
                // outside the bubble shape stay see-through.
                val r = Bitmap.createBitmap(
                    measuredWidth,
                    measuredHeight,
                    Bitmap.Config.ARGB_8888
                )


                // Clearing to transparent makes the pixels outside the bubble transparent rather
                // than relying on the bitmap's initial contents.
                r.eraseColor(Color.TRANSPARENT)
                textBubbleView.draw(Canvas(r))

                // The rendered bitmap is wrapped with 0 as the second MarkerIcon argument and set
                // on the point like any other icon.
                point.withDescriptor(
                    MarkerIcon(
                        r,
                        0
                    )
                )
            }

            "PASSENGER_LOCATION" ->
                point.updateMarkerStyle(
                    descriptor = scaledIcon(
                        ic = R.drawable.ic_pin_passenger_tiny_a
                    ),
                    fillColor = context
                        .getColor(R.color.color_maps_indicator_me_fill),
                    strokeColor = context
                        .getColor(R.color.color_maps_indicator_me_stroke)
                )

            "MY_LOCATION" ->
            {
                // Uses the same pin as the working-radius style, but both colours come straight
                // from resources instead of deriving the fill from the stroke.
                val icon = scaledIcon(
                    ic = R.drawable.ic_pin_mylocation_d_a
                )

                val fillColor = context
                    .getColor(R.color.color_maps_indicator_me_fill)
                val strokeColor = context
                    .getColor(R.color.color_maps_indicator_me_stroke)

                // Same reuse rule as the working-radius style: only an existing circle marker is
                // restyled in place.
                if (point is CircleStyledMarker) {
                    point.updateMarkerStyle(
                        descriptor = icon,
                        fillColor = fillColor,
                        strokeColor = strokeColor,
                    ) as CircleStyledMarker
                } else {
                    CircleStyledMarker(
                        icon,
                        fillColor,
                        strokeColor,
                    )
                }
            }

            else -> throw IllegalArgumentException(
                "Unknown map point style: $style"
            )
        }
    }

    companion object
    {
        // Loads the drawable through a ResourceBitmapSupplier; the !! throws NullPointerException
        // if the factory returns null.
        fun scaledIcon(ic: Int) = MarkerIconFactory
            .provider
            .create(
                ResourceBitmapSupplier(
                    ic
                )
            )!! as MarkerIcon

        // Same as scaledIcon but with a PlainBitmapSupplier, so plain pins skip whatever the
        // resource supplier does.
        fun plainIcon(ic: Int) = MarkerIconFactory
            .provider
            .create(
                PlainBitmapSupplier(
                    ic
                )
            )!! as MarkerIcon

        // Changes the receiver in place and returns the same instance when it is not null, so a
        // caller's existing point is changed rather than copied.
        fun StyledPoint?.withDescriptor(
            descriptor: MarkerIcon
        ): StyledPoint
        {
            // Only a null receiver leads to a new StyledPoint holding just the icon.
            return this
                ?.apply { setDescriptor(descriptor) }
                ?: StyledPoint(
                    descriptor
                )
        }


        /**
         * Updates the icon and colours of an existing circle marker, or creates a new one
         * when the given point is not a circle marker.
         */
        fun StyledPoint?.updateMarkerStyle(
            descriptor: MarkerIcon,
            fillColor: Int,
            strokeColor: Int
        ): PolylineItem {
            // The receiver is reused only when it is a PolylineItem; any other point, or null, is
            // replaced by a new PolylineItem.
            return when (this) {
                is PolylineItem -> this.apply {
                    setDescriptor(descriptor)

                    // startIndex and endIndex hold the fill and stroke colours here, so these
                    // compare the stored colours with the requested ones.
                    val startIndexDifferent =
                        startIndex != fillColor
                    val endIndexDifferent =
                        endIndex != strokeColor

                    // The icon is always updated, but the colours are written and sent to the
                    // drawn circle only when at least one of them changed.
                    if (startIndexDifferent || endIndexDifferent) {
                        startIndex = fillColor
                        endIndex = strokeColor

                        // Without a drawn circle only the stored colours change; they take effect
                        // whenever the circle is drawn from this item.
                        val holder = polylineHolder
                        if (holder != null) {
                            // pushes the new fill and stroke colours to the drawn circle through its binder delegate
                            val circle = holder.circle as MapCircle
                            val delegate: CircleDelegateProxy = circle.delegate
                            // The fill colour and the stroke colour are sent in separate
                            // transactions, with codes 11 and 9, each in a freshly obtained
                            // parcel.
                            try {
                                val proxy: RemoteProxy = delegate
                                val parcel = proxy.obtainParcel()
                                parcel.writeInt(fillColor)
                                proxy.transact(parcel, 11)
                            } catch (e: RemoteException) {
                                // A RemoteException from the binder call is rethrown as
                                // VariantException with code 27, so callers see a runtime failure
                                // instead of a checked exception.
                                throw VariantException(27, e)
                            }
                            // If the fill transaction fails, this stroke update never runs, while
                            // the stored colours have already been changed.
                            try {
                                val proxy: RemoteProxy = delegate
                                val parcel = proxy.obtainParcel()
                                parcel.writeInt(strokeColor)
                                proxy.transact(parcel, 9)
                            } catch (e: RemoteException) {
                                throw VariantException(27, e)
                            }
                        }
                    }
                }

                else -> PolylineItem(
                    descriptor,
                    fillColor,
                    strokeColor
                )
            }
        }
    }
}
