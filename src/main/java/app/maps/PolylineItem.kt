/*
 * Keeps one overlay on the map in step with an item's position and width. The overlay is created
 * when the width is positive and a position is known, and removed when either fails, on refresh or
 * on a position or width change. Changes to an existing overlay are sent as transactions through
 * its delegate's remote proxy. A missing overlay is built from the style, position, width and
 * index range. A RemoteException from any transaction is rethrown wrapped in VariantException.
 */
package app.maps

import android.os.RemoteException
import binder.RemoteProxy
import com.google.android.gms.maps.model.LatLng
import app.exceptions.VariantException
import mapdelegates.CircleDelegateProxy
import parcels.ParcelHelper
import mapmodel.MapCircle
import overlays.CircleOverlay

open class PolylineItem(style: MarkerIcon, start: Int, end: Int) : StyledPoint(style) {

    var polylineHolder: CircleOverlay? = null
    var startIndex: Int = start
    var endIndex: Int = end

    /**
     * createPolyline does nothing when an overlay already exists, so repeated refreshes never
     * stack overlays.
     */
    override fun onRefresh(layout: MapItemContainer) {
        super.onRefresh(layout)
        val position = this.latLng
        val width = this.width

        if (width > 0.0f && position != null) {
            this.createPolyline(layout, position, width)
            return
        }

        removePolyline(layout)
    }

    /**
     * Always drops any existing overlay after the superclass step, so an added item starts without
     * one.
     */
    final override fun onAdd(layout: MapItemContainer) {
        super.onAdd(layout)
        this.removePolyline(layout)
    }

    final override fun onLatLngChanged(layout: MapItemContainer, position: LatLng?) {
        super.onLatLngChanged(layout, position)
        val width = this.width

        // A NaN width passes this test, whereas the width > 0.0f check in onRefresh rejects it.
        if (!(width <= 0.0f) && position != null) {
            val polyline = this.polylineHolder
            if (polyline == null) {
                createPolyline(layout, position, width)
                return
            }
            // When destroyed is set, the existing overlay is neither updated nor removed.
            if (!this.destroyed) {
                val circle = polyline.circle as MapCircle
                try {
                    val remote: RemoteProxy = circle.delegate as CircleDelegateProxy
                    val data = remote.obtainData()
                    ParcelHelper.writeParcelable(data, position)
                    remote.transact(data, 3)
                } catch (e: RemoteException) {
                    throw VariantException(27, e)
                }
            }
            return
        }

        removePolyline(layout)
    }

    final override fun onWidthChanged(layout: MapItemContainer, width: Float) {
        // The new width is stored before any check, so later refreshes see it even when the
        // overlay is removed here.
        this.width = width
        val position = this.latLng

        if (!(width <= 0.0f) && position != null) {
            val polyline = this.polylineHolder
            if (polyline == null) {
                createPolyline(layout, position, width)
                return
            }
            if (!this.destroyed) {
                val circle = polyline.circle as MapCircle
                // Sent as a double: a width of 12.5f is written as 12.5.
                val radius = width.toDouble()
                try {
                    val remote: RemoteProxy = circle.delegate as CircleDelegateProxy
                    val data = remote.obtainData()
                    data.writeDouble(radius)
                    remote.transact(data, 5)
                } catch (e: RemoteException) {
                    throw VariantException(27, e)
                }
            }
            return
        }

        removePolyline(layout)
    }

    fun createPolyline(layout: MapItemContainer, position: LatLng, width: Float) {
        if (this.polylineHolder == null) {
            this.polylineHolder = CircleOverlay(layout, this,
                this.style, position, width,
                this.startIndex, this.endIndex)
        }
    }

    fun removePolyline(layout: MapItemContainer) {
        val polyline = this.polylineHolder
        // The item leaves layout.items before the remote call, and the holder is cleared only if
        // the transaction succeeds; a RemoteException exits first.
        if (polyline != null) {
            val circle = polyline.circle as MapCircle
            layout.items.remove(this)
            try {
                val remote: RemoteProxy = circle.delegate as CircleDelegateProxy
                val data = remote.obtainData()
                remote.transact(data, 1)
            } catch (e: RemoteException) {
                throw VariantException(27, e)
            }
            this.polylineHolder = null
        }
    }
}
