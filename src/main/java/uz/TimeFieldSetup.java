package uz;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Parts of the screen models of the time check and time input pages; each kind finds its view on
 * the page (the activity given). Time check: 0 the device time zone, 1 the zone to change to, 2
 * the settings button, 3 the verify-again button. Time input: 25 the title, 26 the time field, 27
 * the set-time button.
 */
public final class TimeFieldSetup implements Function<Object, Object> {
    public final int kind;

    public TimeFieldSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Activity page = (Activity) value;
        switch (kind) {
            case 0:
                return page.findViewById(R.id.sync_time_correct_timezone);
            case 1:
                return page.findViewById(R.id.sync_time_incorrect_timezone);
            case 2:
                return page.findViewById(R.id.sync_time_button_settings);
            case 3:
                return page.findViewById(R.id.sync_time_button_verify_again);
            case 25:
                return page.findViewById(R.id.time_input_title);
            case 26:
                return page.findViewById(R.id.time_input_edit);
            case 27:
                return page.findViewById(R.id.time_input_button);
            default:
                throw new IllegalStateException("Unknown time field kind " + kind);
        }
    }
}
