package app.wiring;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Parts of the home screen model. Kinds 0 to 3 find their view on the home screen (the activity
 * given): 0 the drive-me-home setup button, 1 the drive-me-home panel, 2 its "active" badge and 3
 * the working radius button. Kind 4 maps a clicked message row to what the message details page
 * opens with: the message itself. Kind 5 maps an inbox message to its row in the home screen's
 * list, which is the message itself too.
 */
public final class HomeItemSetup implements Function<Object, Object> {
    public final int kind;

    public HomeItemSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((Activity) value).findViewById(R.id.main_drive_me_home_setup_button);
            case 1:
                return ((Activity) value).findViewById(R.id.main_drive_me_home_panel);
            case 2:
                return ((Activity) value).findViewById(R.id.main_drive_me_home_active_badge);
            case 3:
                return ((Activity) value).findViewById(R.id.main_working_radius_button);
            case 4:
            case 5:
                return value;
            default:
                throw new IllegalStateException("Unknown home item kind " + kind);
        }
    }
}
