package app.presentation.view

import android.view.View
import android.widget.TextView
import app.view.TextToken
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import contract.CellView
import express.libya.driver.R

/**
 * The title of the custom integration page: the token's value is shown as the title text.
 */
class CustomIntegrationTitleView(
    val activity: CustomIntegrationActivity
) : CellView<TextToken> {

    private val title: TextView
        get() = activity.findViewById(R.id.custom_integration_title)

    override fun setVisible(visible: Boolean) {
        title.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        title.isEnabled = enabled
    }

    override fun setValue(value: TextToken) {
        title.text = value.value
    }
}
