package app.initializers;

import android.app.Activity;

import express.libya.driver.R;
import kotlin.jvm.functions.Function0;

/**
 * Builds a lazily created part of an activity; kind 13 is the accept time line of an instant
 * offer.
 */
public final class ActivityInitializer implements Function0<Object> {

    public final Activity activity;
    public final int kind;

    public ActivityInitializer(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new m00.TimelineHolder(activity.findViewById(R.id.driver_instant_offer_accept_time_line));
    }
}
