/*
 * Gives toolbar activities a map controller and a progress dialog. setMapProvider passes the
 * provider to the controller. showProgress shows or dismisses the dialog, which onCreate builds as
 * non-cancelable with the general progress message.
 */
package app.driver.ui

import android.os.Bundle
import app.callbacks.ViewCallback
import app.dialog.ProgressDialog
import app.mapcontrol.MapController
import app.presentation.view.BaseToolbarActivity
import app.provider.MapProvider
import app.provider.ProviderHost
import app.ui.CircleShape
import express.libya.driver.R

abstract class BaseProgressActivity : BaseToolbarActivity(), ProviderHost {

    /**
     * Built together with the activity, but its listener is attached only in onCreate.
     */
    val mapController = MapController(this, 512, 512, CircleShape.CIRCLE)
    var progressDialog: ProgressDialog? = null

    final override fun setMapProvider(provider: MapProvider) {
        mapController.setProvider(provider)
    }

    final override fun showProgress(visible: Boolean) {
        // Until onCreate has built the dialog, progressDialog is null and showProgress does
        // nothing.
        val dialog = progressDialog ?: return
        if (visible) {
            dialog.show(this)
        } else {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapController.listener = ViewCallback(this, 14)
        progressDialog = ProgressDialog(this).apply {
            setCancelable(false)
            setMessage(getString(R.string.General_Progress))
        }
    }
}
