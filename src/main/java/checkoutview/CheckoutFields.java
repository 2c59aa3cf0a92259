package checkoutview;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Parts of the checkout page's model; each kind finds its view on the page (the activity given):
 * 0 the title, 1 the back button, 2 the summary, 3 the footer, 4 the action button.
 */
public final class CheckoutFields implements Function<Object, Object> {
    public final int kind;

    public CheckoutFields(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Activity page = (Activity) value;
        switch (kind) {
            case 0:
                return page.findViewById(R.id.checkout_title);
            case 1:
                return page.findViewById(R.id.checkout_back);
            case 2:
                return page.findViewById(R.id.checkout_summary);
            case 3:
                return page.findViewById(R.id.checkout_footer);
            case 4:
                return page.findViewById(R.id.checkout_action);
            default:
                throw new IllegalStateException("Unknown checkout field kind " + kind);
        }
    }
}
