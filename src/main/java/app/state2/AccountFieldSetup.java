package app.state2;

import app.binders.BaseViewBinder;

import android.app.Activity;

import java.util.function.BiConsumer;
import java.util.function.Function;

import express.libya.driver.R;

/**
 * Puts a field's value into its view for the account status screen (kinds 15 title, 16 message,
 * 17 confirm button, 18 contact button) and the comment screen (27 title, 28 subtitle, 29 comment
 * field). Every kind shows the value in the field's view binder. As the view function of a
 * screen model's field (apply) each kind finds that field's view on the page (the activity
 * given): the sign-in status page for 15 to 18, the feedback or report-unpaid page for 27 to 29.
 */
public final class AccountFieldSetup implements BiConsumer<Object, Object>, Function<Object, Object> {
    public final int kind;

    public AccountFieldSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object view, Object value) {
        ((BaseViewBinder) view).setValue(value);
    }

    @Override
    public Object apply(Object value) {
        Activity page = (Activity) value;
        // The comment screen shows on the feedback page or on the report-unpaid page.
        boolean unpaid = page instanceof com.lanviren.taxi.driver.view.DriverReportUnpaidActivity;
        switch (kind) {
            case 15:
                return page.findViewById(R.id.sign_in_status_title);
            case 16:
                return page.findViewById(R.id.sign_in_status_description);
            case 17:
                return page.findViewById(R.id.sign_in_status_primary_button);
            case 18:
                return page.findViewById(R.id.sign_in_status_secondary_button);
            case 27:
                return page.findViewById(unpaid ? R.id.report_unpaid_title : R.id.feedback_details_page_title);
            case 28:
                return page.findViewById(unpaid ? R.id.report_unpaid_message : R.id.feedback_details_subtitle);
            case 29:
                return page.findViewById(unpaid ? R.id.report_unpaid_comment : R.id.feedback_details_edit);
            default:
                throw new IllegalStateException("Unknown account field kind " + kind);
        }
    }
}
