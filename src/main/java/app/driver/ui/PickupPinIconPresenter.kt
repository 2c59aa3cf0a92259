/*
 * Sets a map pin icon on an image view from a pin type string. Pickup, dropoff and middle dropoff
 * each have a plain icon and a current-location icon.
 */
package app.driver.ui

import android.view.View
import android.widget.ImageView
import app.widget.ImageBinder
import express.libya.driver.R

class PickupPinIconPresenter(root: View, viewId: Int) : ImageBinder(root, viewId) {
    override fun setValue(value: Any?) {
        // The cast is to a non-null String, so a null value throws here. Any unknown string falls
        // through to the pickup pin.
        val pinType = value as String
        val imageView = view as ImageView
        when (pinType) {
            "PICKUP_LOCATION", "NEXT_PICKUP_LOCATION" ->
                imageView.setImageResource(R.drawable.ic_pin_pickup)
            "FINAL_DROPOFF_LOCATION", "REAL_DROPOFF_LOCATION" ->
                imageView.setImageResource(R.drawable.ic_pin_dropoff)
            "MIDDLE_DROPOFF_LOCATION" ->
                imageView.setImageResource(R.drawable.ic_pin_middle_dropoff)
            "PICKUP_CURRENT_LOCATION" ->
                imageView.setImageResource(R.drawable.ic_pin_pickup_current)
            "FINAL_DROPOFF_CURRENT_LOCATION" ->
                imageView.setImageResource(R.drawable.ic_pin_dropoff_current)
            "MIDDLE_DROPOFF_CURRENT_LOCATION" ->
                imageView.setImageResource(R.drawable.ic_pin_middle_dropoff_current)
            else ->
                imageView.setImageResource(R.drawable.ic_pin_pickup)
        }
    }
}
