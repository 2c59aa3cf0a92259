package app.presentation.binding;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Parts of the screen model of the enter-amount (top-up or withdraw) page; each kind finds its
 * view on the page (the activity given): 3 the page title, 4 the amount field, 5 the done button.
 */
public final class TopUpFieldSetup implements Function<Object, Object> {
    public final int kind;

    public TopUpFieldSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Activity page = (Activity) value;
        switch (kind) {
            case 3:
                return page.findViewById(R.id.driver_enter_amount_page_title);
            case 4:
                return page.findViewById(R.id.driver_enter_amount_custom_amount);
            case 5:
                return page.findViewById(R.id.driver_enter_amount_done_button);
            default:
                throw new IllegalStateException("Unknown top-up field kind " + kind);
        }
    }
}
