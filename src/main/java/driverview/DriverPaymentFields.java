package driverview;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Parts of the driver's payment page model; each kind finds its view on the page (the activity
 * given): 0 the title, 1 the back icon, 2 the report button, 3 the message, 4 the total, 5 the
 * extra cost, 6 the paid-in-cash button, 7 the paid-by-terminal button, 8 the confirm button,
 * 9 the details list.
 */
public final class DriverPaymentFields implements Function<Object, Object> {
    public final int kind;

    public DriverPaymentFields(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Activity page = (Activity) value;
        switch (kind) {
            case 0:
                return page.findViewById(R.id.toolbar_title);
            case 1:
                return page.findViewById(R.id.toolbar_icon_left);
            case 2:
                return page.findViewById(R.id.toolbar_button_right);
            case 3:
                return page.findViewById(R.id.driver_payment_info_text);
            case 4:
                return page.findViewById(R.id.driver_payment_total_text);
            case 5:
                return page.findViewById(R.id.driver_payment_extra);
            case 6:
                return page.findViewById(R.id.driver_payment_paid_by_cash_button);
            case 7:
                return page.findViewById(R.id.driver_payment_paid_by_terminal_button);
            case 8:
                return page.findViewById(R.id.driver_payment_confirm_button);
            case 9:
                return ((com.lanviren.taxi.driver.view.DriverPaymentActivity) page).getDetailsList();
            default:
                throw new IllegalStateException("Unknown payment field kind " + kind);
        }
    }
}
