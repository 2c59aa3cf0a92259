package spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.lanviren.taxi.driver.widget.MultiSpinner

/**
 * The single-entry adapter of a MultiSpinner: it shows the summary text of the selection, greyed
 * out while the spinner is disabled and in the spinner's empty colour while it shows its prompt.
 */
class SelectionAdapter(
    private val text: String,
    private val spinner: MultiSpinner,
    context: Context,
    items: Array<String>,
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = text
        view.isEnabled = spinner.isEnabled
        val emptyColor = spinner.emptyTextColor
        if (emptyColor != null && text == spinner.prompt) {
            view.setTextColor(emptyColor)
        }
        return view
    }
}
