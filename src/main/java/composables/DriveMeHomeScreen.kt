package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vehicleinfo.VehicleDetails
import express.libya.driver.R

/**
 * The drive-me-home page: the vehicle the driver goes home with, a close button and the button
 * that starts the trip home. While the vehicle is not known yet only the buttons show.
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
            Text(listOfNotNull(vehicle.make, vehicle.model).joinToString(" "), style = MaterialTheme.typography.titleLarge)
            vehicle.plateNumber?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
            listOfNotNull(vehicle.year, vehicle.label).takeIf { it.isNotEmpty() }?.let {
                Text(it.joinToString(" · "), style = MaterialTheme.typography.bodyMedium)
            }
        }
        Spacer(Modifier.weight(1f))
        Button(onClick = { onConfirm() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.General_Button_Ok))
        }
    }
}
