/*
 * Mirrors each checked change of a compound button into the holder's checked property first, then
 * passes the new state to the optional callback.
 */
package app.driver.ui

import android.widget.CompoundButton

import java.util.function.Consumer

class CheckedChangeListener(val presenter: ThemeSwitchHolder, val callback: Consumer<Boolean>?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        presenter.checked = isChecked
        callback?.accept(isChecked)
    }
}
