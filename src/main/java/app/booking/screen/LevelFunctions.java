package app.booking.screen;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Functions of the levels page. Kind 10 finds the list of levels on the page (the activity
 * given); kinds 11 and 12 give a level's number (for the lowest and the highest level).
 */
public final class LevelFunctions implements Function<Object, Object> {
    public final int kind;

    public LevelFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 10:
                return ((Activity) value).findViewById(R.id.driver_ladder_subscriptions);
            case 11:
            case 12:
                return ((ay.Level) value).number;
            default:
                throw new IllegalStateException("Unknown level function kind " + kind);
        }
    }
}
