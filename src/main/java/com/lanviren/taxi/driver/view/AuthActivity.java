/*
 * A phone-number sign-in screen that can also get a Google OAuth token through AccountManager. The
 * user types a number and picks a country; submitPhoneNumber hands the trimmed number to the
 * listener while screenState is attached. requestCredentials either starts a TokenTask at once or
 * lists Google accounts; the chosen account comes back under request code 2 and a token request's
 * outcome under code 1, and both end in credentialsCallback. When the screen is not attached, a
 * token is written into the session's credentials and the screen closes instead of going through
 * the listener. credentialsTask tracks the running TokenTask so onResume and onDestroy can act on
 * it.
 */
package com.lanviren.taxi.driver.view;

import a.f.e.h.q.c3;
import a.f.e.h.q.i0;
import a.f.e.h.q.j0;
import a.f.e.h.q.k0;
import a.f.e.h.q.l0;
import a.f.e.h.q.m0;
import a.f.e.h.q.n0;
import a.f.e.h.q.o0;
import a.f.e.h.q.r0;

import android.accounts.AccountManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviren.core.log.Logger;
import com.lanviren.taxi.driver.widget.ProgressButton;

import express.libya.driver.R;

import platform.core.mobile.common.AsyncTasks;
import platform.core.mobile.common.credentials.CredentialsHelper;
import platform.core.mobile.common.credentials.TokenTask;
import platform.core.mobile.common.input.TextFieldController;
import platform.core.mobile.common.input.TextInputWrapper;
import platform.core.shared.presentation.contract.oauth.OAuthProvider;
import platform.core.shared.presentation.contract.picker.ImagePicker;
import platform.core.shared.presentation.fields.FormField;
import platform.core.shared.presentation.model.OAuthCredentials;
import platform.core.shared.presentation.navigation.ChildScreenManager;
import platform.core.shared.presentation.navigation.ScreenActor;
import platform.core.shared.presentation.navigation.ScreenLifecycle;
import platform.core.shared.presentation.screens.auth.AuthView;
import platform.core.ui.base.activity.PresenterActivity;
import platform.core.ui.base.activity.ScreenState;
import platform.core.ui.base.activity.chooser.AndroidImagePicker;
import platform.core.ui.base.helpers.ActivityHelper;
import platform.core.ui.base.helpers.CountryCodes;
import platform.core.ui.layout.ActivityLayoutHelper;
import platform.extras.util.ViewExtsKt;

public class AuthActivity extends PresenterActivity<ScreenActor, ChildScreenManager, AuthView.Listener> implements AuthView {

    public final static int defaultValue = 0;

    public EditText phoneEdit;
    public FormField phoneField;
    public TextView countryCodeButton;
    public ProgressButton signInButton;

    /**
     * Set in onCreate through updateCountryButton(null), so setCountryCode can read its code once
     * the screen is created.
     */
    public CountryCodes.CountryCode selectedCountry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutHelper.setContentLayout(this, R.layout.auth);
        ActivityHelper.setup(this);
        ActivityLayoutHelper.setHomeButtonVisible(this, false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        phoneEdit = findViewById(R.id.phoneEdit);
        phoneField = new TextInputWrapper(phoneEdit);
        ((TextFieldController) phoneField).valueListener = new o0(this);

        countryCodeButton = findViewById(R.id.register_country_code_button);
        countryCodeButton.setOnClickListener(new r0(this));

        signInButton = findViewById(R.id.phone_signin_ok);
        signInButton.setOnClickListener(new m0(this));

        // Runs after the country button is found, since it sets the button's text and flag; null
        // picks the default country.
        updateCountryButton(null);
        View rootLayout = findViewById(R.id.root_layout);
        // Focus goes to the root layout so the phone input does not take it when the screen opens.
        rootLayout.requestFocus();
    }

    public final void submitPhoneNumber() {
        // Nothing is sent while the screen is detached. The number is trimmed, so " 0912 " is sent
        // as "0912".
        if (screenState.attached) {
            String phoneNumber = phoneEdit.getText().toString().trim();
            l0 action = new l0(phoneNumber);
            listener().ifPresent(action);
        }
    }

    @Override
    public void onResume() {
        // A detached screen with no token task running is closed; one that is waiting for a token
        // stays open until a callback closes it.
        if (!screenState.attached && credentialsTask == null) {
            closeScreen(ScreenLifecycle.ScreenEvent.NONE);
        }
        super.onResume();
    }

    @Override
    public void setPhoneCountry(String phoneCountryCode) {
        // On a match, the button shows the matched country and the field gets the match's number
        // part with the cursor at the end; with no match, the default country is shown and the
        // field is set to null.
        CountryCodes.CountryCodeMatch countryCodeMatch = CountryCodes.registry.match(phoneCountryCode);
        if (countryCodeMatch != null) {
            updateCountryButton(countryCodeMatch.country);
            FormField formField = phoneField;
            String phoneNumber = countryCodeMatch.number();
            ((TextFieldController) formField).setValue(phoneNumber);
            ViewExtsKt.placeCursorAtEnd(phoneEdit);
        } else {
            updateCountryButton(null);
            ((TextFieldController) phoneField).setValue(null);
        }
    }

    @Override
    public void setCountryCode(String geoCountryCode) {
        // Only a code different from the current one has an effect. A code missing from byCode
        // gives null, which updateCountryButton turns into the default country; the current number
        // is then submitted again.
        if (!selectedCountry.code.equals(geoCountryCode)) {
            updateCountryButton(CountryCodes.registry.byCode.get(geoCountryCode));
            submitPhoneNumber();
        }
    }

    @Override
    public void showProgress(boolean visible) {
        // While working, the phone field and country button are disabled so the input can't change
        // mid-request.
        signInButton.setWorking(visible);
        phoneField.setEnabled(!visible);
        countryCodeButton.setEnabled(!visible);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String account = null;
        // Code 1 is a token request: progress is shown first, a cancel reports failure with a null
        // error, and OK reads the "authtoken" extra. Any other result code only leaves progress
        // shown.
        if (requestCode == 1) {
            boolean showProgress = true;
            showProgress(showProgress);
            if (resultCode == RESULT_CANCELED) {
                CredentialsHelper.logger.logInfo("User has cancelled authorization request.");
                credentialsCallback.onFailure(null);
            } else if (resultCode == RESULT_OK) {
                String authToken = intent.getExtras().getString("authtoken");
                credentialsCallback.onToken(authToken);
            }
        }
        // Code 2 is the account picker: "authAccount" gives the chosen name, null on cancel. With
        // an account, a TokenTask starts for it; without one, an attached screen tells the
        // listener and a detached one closes.
        if (requestCode == 2) {
            if (resultCode == RESULT_CANCELED) {
                CredentialsHelper.logger.logInfo("User has cancelled authorization request.");
            } else if (resultCode == RESULT_OK) {
                account = intent.getStringExtra("authAccount");
            }
            selectedAccount = account;
            if (selectedAccount != null) {
                showProgress(true);
                TokenTask task = new TokenTask(getApplicationContext(), selectedAccount, credentialsCallback, this);
                AsyncTasks.execute(task, "CredentialsHelper", new Void[0]);
                credentialsTask = task;
            } else {
                if (screenState.attached) {
                    listener().ifPresent(n0.a_5);
                } else {
                    closeScreen(ScreenLifecycle.ScreenEvent.DEFAULT_SYSTEM);
                }
            }
        }
        // The parent handler runs after both codes have been handled here.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public final void updateCountryButton(CountryCodes.CountryCode matchedCountry) {
        if (matchedCountry == null) {
            matchedCountry = CountryCodes.getDefault(this);
        }

        selectedCountry = matchedCountry;
        countryCodeButton.setText(selectedCountry.dialCode());

        Drawable flag = null;
        // A flag resource id of 0 leaves the drawable null, which also clears any flag shown
        // before.
        if (selectedCountry.flagResId() != 0) {
            flag = d.h.c.a_2.c(this, selectedCountry.flagResId());
        }
        countryCodeButton.setCompoundDrawablesWithIntrinsicBounds(flag, null, null, null);
    }

    public AndroidImagePicker accountChooser;
    @Override
    public ImagePicker getAccountChooser() {
        // Built on first use and then reused.
        if (accountChooser == null) {
            accountChooser = new AndroidImagePicker(this);
        }
        return accountChooser;
    }

    @Override
    public void requestCredentials(OAuthProvider oAuthType, String clientId, String accountName, boolean forceRelogin, boolean autoSelect) {
        // Only Google is supported; any other provider throws a RuntimeException.
        if (oAuthType != OAuthProvider.Google) {
            throw new RuntimeException("Unknown OAuthProvider");
        }
        // When an account name is passed, it goes to AccountManager.invalidateAuthToken for the
        // "com.google" type before new credentials are requested.
        if (accountName != null) {
            Logger logger = CredentialsHelper.logger;
            if (logger.isInfoEnabled()) {
                logger.logInfo("Invalidating credentials.");
            }
            AccountManager.get(this).invalidateAuthToken("com.google", accountName);
        }
        // autoSelect with a non-null clientId starts a TokenTask right away; otherwise Google
        // accounts are listed asynchronously, with accountCallback, clientId and forceRelogin
        // passed to the result handler.
        if (autoSelect && clientId != null) {
            TokenTask task = new TokenTask(getApplicationContext(), clientId, credentialsCallback, this);
            AsyncTasks.execute(task, "CredentialsHelper", new Void[0]);
            credentialsTask = task;
        } else {
            Logger logger = CredentialsHelper.logger;
            if (logger.isInfoEnabled()) {
                logger.logInfo("Selecting a account.");
            }
            AccountManager.get(getApplicationContext())
                    .getAccountsByTypeAndFeatures("com.google", null, new a.f.c.a.v0.a_2(accountCallback, clientId, forceRelogin, this), null);
        }
    }

    public final CredentialsHelper.AccountCallback accountCallback = new k0(this);

    /**
     * Both callbacks clear credentialsTask first, so onResume and onDestroy no longer see a
     * running task once a result has arrived.
     */
    public final CredentialsHelper.TokenCallback credentialsCallback = new CredentialsHelper.TokenCallback() {
        @Override
        public void onToken(String authToken) {
            credentialsTask = null;
            ScreenState service = screenState;
            if (service.attached) {
                listener().ifPresent(new j0(this, authToken));
            } else {
                // A detached screen has no listener to tell, so the token is stored in the
                // session's credentials with account type "com.google" before the screen closes.
                OAuthCredentials credentials = service.session.credentials;

                credentials.accountType = "com.google";
                credentials.authToken = authToken;

                closeScreen(ScreenLifecycle.ScreenEvent.DEFAULT_SYSTEM);
            }

        }

        @Override
        public void onFailure(Throwable e) {
            credentialsTask = null;
            if (screenState.attached) {
                listener().ifPresent(new i0(e));
            } else {
                closeScreen(ScreenLifecycle.ScreenEvent.DEFAULT_SYSTEM);
            }
        }
    };

    /**
     * Holds the running TokenTask; it is set at both launch points and cleared by the callbacks
     * and onDestroy.
     */
    public AsyncTask<Void, Void, Void> credentialsTask = null;

    @Override
    public void onDestroy() {
        if (credentialsTask != null) {
            // cancel(true) lets the task's thread be interrupted when the screen goes away
            // mid-request.
            credentialsTask.cancel(true);
            credentialsTask = null;
        }
        super.onDestroy();
    }

    public String selectedAccount;

    @Override
    public void onBackPressed() {
        // An attached screen lets the listener handle back; a detached one closes itself.
        if (screenState.attached) {
            listener().ifPresent((c3.a_5));
        } else {
            closeScreen(ScreenLifecycle.ScreenEvent.DEFAULT_SYSTEM);
        }
    }

}
