package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.SdkSettings;

/**
 * The access-token cache of the reporting SDK: the token is kept in a preferences file of its own,
 * opened on the application context when the cache is made.
 */
public final class r_2 {
    private static final String PREFERENCES_NAME = "sdk.AccessTokenManager.SharedPreferences";

    public final SharedPreferences preferences;

    public r_2() {
        this.preferences = SdkSettings.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
