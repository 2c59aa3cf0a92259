/*
 * Shows the verification-code entry screen and exposes setters that switch it between loading,
 * error, retry and countdown states. Views come two ways: lazy holders that find or wrap a view on
 * first read, and plain fields filled by findViewById in onCreate, so every setter here needs
 * onCreate to have run first. setCodeType swaps the title, hint and terms between the email and
 * SMS wording. setTimeLine converts a remaining time into absolute start and end times for the
 * countdown animation.
 */
package com.lanviren.taxi.android.presentation.view;

import app.binders.AddressState;
import app.identity.IdentityCodeScreen;
import app.listeners.LinkPhoneLauncher;
import app.presentation.view.BaseToolbarActivity;
import app.presentation.view.IdentityCallPhonePatternView;
import binding.EditTextBinder;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2;
import com.lanviren.taxi.design.customviews.TimeLine;
import com.lanviren.taxi.design.customviews.code.CodeEdit;

import express.libya.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import s70.LazyHelper;
import s70.LazyThreadSafetyMode;

/**
 * Screen for entering a verification code sent by SMS or email. The presenter drives the view
 * through the binders below (payment.form.ViewMapper 8 to 13, IdentityCodeListener), each looked
 * up on first use, after the layout is set. The screen itself is the part that starts linking a
 * phone number.
 */
public class IdentityCodeActivity extends BaseToolbarActivity implements IdentityCodeScreen, LinkPhoneLauncher {

    public static final int REQUEST_CODE_DEFAULT = 0;

    /** The code field; IdentityCodeListener writes the received code into it. */
    public final Lazy<CodeEdit> codeEdit = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> findViewById(R.id.sms_code_edit));

    /**
     * The holders below use mode NONE, so their initializers run unlocked on first read and must
     * be read from one thread; any that look up a view must first be read after the layout is set
     * in onCreate.
     */
    public final Lazy<EditTextBinder> codeInput = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new EditTextBinder(this, R.id.sms_code_edit));

    public final Object codeListener = LazyHelper.lazy(LazyThreadSafetyMode.NONE, () -> new AddressState(this, R.id.toolbar_title));

    /**
     * Hands back the activity itself, which is the LinkPhoneLauncher.
     */
    public final Object linkPhoneLauncher = LazyHelper.lazy(LazyThreadSafetyMode.NONE, () -> this);

    public final Object metaInfoProvider = LazyHelper.lazy(LazyThreadSafetyMode.NONE, () -> new AddressState(this, R.id.sms_code_message));

    public final Object phoneStateListener = LazyHelper.lazy(LazyThreadSafetyMode.NONE, () -> new IdentityCallPhonePatternView(this));

    /**
     * Reads codeInput, so both holders share one EditTextBinder over the code field.
     */
    public final Object progressBindings = LazyHelper.lazy(LazyThreadSafetyMode.NONE, () -> codeInput.getValue());

    public final Object registerAction = LazyHelper.lazy(LazyThreadSafetyMode.NONE, () -> new AddressState(this, R.id.sms_code_agreement_text));

    public ProgressBar progressBar;
    public TextView noSmsButton;
    public View tryAgainButton;
    public TimeLine timeLine;
    public TextView timeLineHint;
    public TextView messageView;
    public TextView titleView;
    public TextView termsLabel;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oc_2.c(this, R.layout.sms_code);
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_header_back_arrow_a);

        // Focusing the code field at start lets the driver type without tapping it first.
        codeEdit.getValue().requestFocus();

        progressBar = findViewById(R.id.sms_code_progress);

        noSmsButton = findViewById(R.id.sms_code_no_sms);

        tryAgainButton = findViewById(R.id.sms_code_tryagain);

        timeLine = findViewById(R.id.sms_code_time_line);
        timeLineHint = findViewById(R.id.sms_code_time_line_hint);

        messageView = findViewById(R.id.sms_code_message);

        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);

        termsLabel = findViewById(R.id.sms_code_agreement_text);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            runPendingAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The code input and the no-SMS button take the opposite of loading: disabled while the
     * progress bar shows, enabled once it is hidden.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        this.codeInput.getValue().setEnabled(!loading);
        this.noSmsButton.setEnabled(!loading);
    }

    public void setCode(String code, int length) {
        CodeEdit codeEdit = this.codeEdit.getValue();
        // A fresh filter array replaces any filters set earlier, so each call sets the length
        // limit anew, for example 4 and then 6.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        codeEdit.setText(code);
        // The field takes focus before showSoftInput, which asks for the keyboard on that focused
        // view; SHOW_IMPLICIT marks the request as not explicitly made by the user.
        codeEdit.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(codeEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    public void setNoSmsButton(boolean visible, String text) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout below does not move
        // when it hides.
        noSmsButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        noSmsButton.setText(text);
    }

    public void setTryAgainVisible(boolean visible) {
        tryAgainButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTimeLine(boolean visible, long period, long timeLeft, String hint) {
        timeLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        timeLineHint.setText(hint);
        // A null hint hides the hint label while keeping its space.
        timeLineHint.setVisibility(null == hint ? View.INVISIBLE : View.VISIBLE);
        if (visible) {
            long now = System.currentTimeMillis();
            // The bar runs from the start of the period to its end in wall-clock time: with period
            // 60000, timeLeft 45000 and now N, it animates from N-15000 to N+45000, so a quarter
            // of the period already counts as elapsed.
            timeLine.animate(now + timeLeft - period, now + timeLeft);
        }
        else {
            timeLine.clearAnimation();
        }
    }

    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the title, hint and terms text of an email code (true) or an SMS code (false).
     */
    public void setCodeType(boolean email) {
        if (email) {
            titleView.setText(R.string.EmailCode_Title);
            codeEdit.getValue().setHint(getString(R.string.EmailCode_VerificationCode_Hint));
            termsLabel.setText(R.string.EmailCode_Terms_Label);
        }
        else {
            titleView.setText(R.string.SmsCode_Title);
            codeEdit.getValue().setHint(getString(R.string.SmsCode_VerificationCode_Hint));
            termsLabel.setText(R.string.SmsCode_Terms_Label);
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
