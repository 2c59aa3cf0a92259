package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vehicleinfo.VehicleDetails
import express.libya.driver.R

/**
 * The drive-me-home page, drawn from its state as app/order3/PriceSummaryHandler builds it (the
 * fields in its order, as compose2/DriveMeHomeContent reads them): the title (model) and message
 * (make); the switch (on: electric, enabled: accessible) with its hint (plateNumber), which
 * onConfirm turns on or off; the daily limit (passengerCount), the rides used (doorCount) of the
 * limit (seatCount) and their text (options), shown while on or with rides used; and, while on,
 * the home address (label) under its label (year). onClose closes the page. While no state has
 * come only the close button shows.
 */
@Composable
fun DriveMeHomeScreen(vehicle: VehicleDetails?, onClose: () -> Any?, onConfirm: () -> Any?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        IconButton(onClick = { onClose() }) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.General_Button_Cancel))
        }
        if (vehicle != null) {
            vehicle.model?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
            vehicle.make?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            Row(
                modifier = Modifier.fillMaxWidth()
                    .toggleable(value = vehicle.electric, enabled = vehicle.accessible, onValueChange = { onConfirm() }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(vehicle.plateNumber ?: "", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                Switch(checked = vehicle.electric, onCheckedChange = null, enabled = vehicle.accessible)
            }
            if (vehicle.electric || vehicle.doorCount > 0) {
                vehicle.passengerCount?.let { Text(it, style = MaterialTheme.typography.labelLarge) }
                LinearProgressIndicator(
                    progress = if (vehicle.seatCount > 0) vehicle.doorCount.toFloat() / vehicle.seatCount else 0f,
                    modifier = Modifier.fillMaxWidth(),
                )
                vehicle.options?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
            if (vehicle.electric) {
                vehicle.year?.let { Text(it, style = MaterialTheme.typography.labelLarge) }
                vehicle.label?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
            }
        }
    }
}
