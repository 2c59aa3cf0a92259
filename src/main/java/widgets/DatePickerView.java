package widgets;

import android.app.Activity;

import binding.EditTextBinder;
import express.libya.driver.R;

/**
 * The date field of the expiration date page. The date is typed as text (month and year), so it
 * binds like any edit field; the page has one, so the field knows its own id.
 */
public class DatePickerView extends EditTextBinder {

    public DatePickerView(Activity activity) {
        super(activity, R.id.expiration_date_picker);
    }
}
