package query.filter;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Parts of the screen models of the about-feature, Stripe and background restrictions pages; each
 * kind finds its view on the page (the activity given). About feature: 12 the title, 13 the list.
 * Stripe: 14 the page title, 15 the main text, 16 the secondary note, 17 the main (Stripe) button,
 * 18 the secondary ("already have an account") button. Background restrictions: 26 the progress,
 * 27 the title (the header over the list: restrictions_title is the page's empty panel, ViewModelSelector 0),
 * 28 the ok button, 29 the skip button.
 */
public final class SettingsFieldSetup implements Function<Object, Object> {
    public final int kind;

    public SettingsFieldSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Activity page = (Activity) value;
        switch (kind) {
            case 12:
                return page.findViewById(R.id.about_feature_title);
            case 13:
                return page.findViewById(R.id.about_feature_list);
            case 14:
                return page.findViewById(R.id.driver_stripe_info_page_title);
            case 15:
                return page.findViewById(R.id.driver_stripe_info_main_text);
            case 16:
                return page.findViewById(R.id.driver_stripe_info_secondary_text);
            case 17:
                return page.findViewById(R.id.driver_stripe_info_main_button);
            case 18:
                return page.findViewById(R.id.driver_stripe_info_secondary_button);
            case 26:
                return page.findViewById(R.id.progress);
            case 27:
                return page.findViewById(R.id.restrictions_summary);
            case 28:
                return page.findViewById(R.id.button_ok);
            case 29:
                return page.findViewById(R.id.button_skip_forevermore);
            default:
                throw new IllegalStateException("Unknown settings field kind " + kind);
        }
    }
}
