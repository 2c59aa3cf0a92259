package com.bumptech.glide;

/**
 * The check the registration pages put before their help option (DriverRegistrationPresenter
 * with the driver's profile, UserInfoPresenter with the driver's region).
 */
public final class e_2 {

    private e_2() {
    }

    /** Whether the value is there. */
    public static boolean a(Object value) {
        // guess: the pages only ask whether the profile / region is known yet.
        return value != null;
    }
}
