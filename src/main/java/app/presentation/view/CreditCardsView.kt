/*
 * Adapts the credit cards screen's empty-state placeholder to two contracts: visibility and
 * enabled calls go to a PriceState that wraps the placeholder container, while string values go
 * straight into the placeholder's own TextView.
 */
package app.presentation.view

import android.widget.TextView
import app.binders.PriceState
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity
import binding.VisibilityToggle as StateView
import contract.ValueView
import express.libya.driver.R

class CreditCardsView(
    activity: CreditCardsActivity
) : ValueView<String?>, StateView {

    /**
     * Both views are looked up once, at construction, so the activity's layout must already hold
     * these ids when this object is created.
     */
    val emptyPlaceholder =
        PriceState(
            activity,
            R.id.cards_empty_placeholder
        )
    val placeholderText: TextView =
        activity.findViewById(
            R.id.cards_empty_placeholder_text
        )
    override fun setEnabled(enabled: Boolean) {
        emptyPlaceholder.setEnabled(enabled)

    }

    override fun setVisible(visible: Boolean) {
        emptyPlaceholder.setVisible(visible)
    }

    override fun setValue(value: String?) {
        placeholderText.text = value
    }
}
