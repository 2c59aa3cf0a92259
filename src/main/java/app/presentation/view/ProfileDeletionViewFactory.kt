/*
 * Supplies the profile deletion screen's views by index: the verification code text, its input
 * field, the error text, and by default the confirm button.
 */
package app.presentation.view

import app.binders.ButtonBinder
import binding.EditTextBinder
import app.binders.TextViewBinder
import com.lanviren.taxi.android.presentation.view.ProfileDeletionActivity
import express.libya.driver.R

class ProfileDeletionViewFactory(
    val activity: ProfileDeletionActivity,
    val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (index) {
            0 -> TextViewBinder(
                activity,
                R.id.profile_deletion_verification_code_text
            )
            // numericInput is set inside apply before the binder is returned, so callers receive a
            // field already limited to numbers.
            1 -> EditTextBinder(
                activity,
                R.id.profile_deletion_verification_code_edit
            ).apply { numericInput = true }
            2 -> TextViewBinder(
                activity,
                R.id.profile_deletion_verification_code_error_text
            )
            else -> ButtonBinder(
                activity,
                R.id.profile_deletion_confirm_button
            )
        }
}
