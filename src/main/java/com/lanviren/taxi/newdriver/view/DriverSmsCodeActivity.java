package com.lanviren.taxi.newdriver.view;

import a.e.a.Utils;
import a.f.a.b.h0.r.SmsCodeView;
import a.f.a.b.n0.FormField;
import a.f.a.b.t.ChildScreenManager;
import a.f.a.b.t.ScreenActor;
import a.f.a.b.w.x3.ImagePicker;
import a.f.c.a.e1.SafeClickListener;
import a.f.c.a.f1.TextFieldController;
import a.f.c.a.f1.TextInputWrapper;
import a.f.e.a.d.d.SmsReceiverRegistry;
import a.f.e.a.e.PresenterActivity;
import a.f.e.a.e.d0.AndroidImagePicker;
import a.f.e.a.f.ActivityHelper;
import a.f.e.i.ActivityLayoutHelper;
import a.f.e.j.g.CodeFieldListener;
import a.f.e.j.g.NoSmsClickAction;
import a.f.e.j.g.SmsBackAction;
import a.f.e.j.g.SmsCodeConsumer;
import a.f.e.j.g.TermsClickAction;
import a.f.e.j.g.TryAgainClickAction;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lanviren.taxi.newdriver.widget.TimeLine;

import express.libya.driver.R;

/**
 * Screen for entering a verification code sent by SMS or email. User actions go to the actor. The
 * presenter drives the view through the SmsCodeView methods.
 */
public class DriverSmsCodeActivity extends PresenterActivity<ScreenActor, ChildScreenManager, SmsCodeView.Callback> implements SmsCodeView {

    public static final int REQUEST_CODE_DEFAULT = 0;

    public ProgressBar progressBar;
    public FormField codeInput;
    public EditText codeEdit;
    public TextView noSmsButton;
    public View tryAgainButton;
    public TimeLine timeLine;
    public TextView timeLineHint;
    public TextView messageView;
    public TextView titleView;
    public TextView termsLabel;
    public AndroidImagePicker codeSource;
    /**
     * The registry is bound to this activity when the field is created. It is started in onCreate,
     * stopped in onDestroy and given every activity result.
     */
    public final SmsReceiverRegistry smsReceiverRegistry = new SmsReceiverRegistry(this);

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the registry after the default handling. The consumer passes any
        // code it finds back to this screen.
        this.smsReceiverRegistry.handleActivityResult(requestCode, resultCode, data, new SmsCodeConsumer(this));
    }

    /**
     * Back goes to the actor instead of finishing the activity. If no actor is present, the press
     * does nothing.
     */
    @Override public void onBackPressed() {
        this.findActor().ifPresent(SmsBackAction.INSTANCE);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.smsReceiverRegistry.onCreate();
        ActivityLayoutHelper.setLayout(this, R.layout.sms_code);
        ActivityHelper.setupActivity(this);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityLayoutHelper.setNavigationIcon(this, R.drawable.ic_header_back_arrow_a);

        // Focus is requested early so the keyboard and any typed digits go straight to the code
        // field.
        codeEdit = findViewById(R.id.sms_code_edit);

        codeEdit.requestFocus();

        codeInput = new TextInputWrapper(codeEdit);
        ((TextFieldController) codeInput).textChangeListener = new CodeFieldListener(this);

        progressBar = findViewById(R.id.sms_code_progress);

        noSmsButton = findViewById(R.id.sms_code_no_sms);
        noSmsButton.setOnClickListener(new NoSmsClickAction(this));

        tryAgainButton = findViewById(R.id.sms_code_tryagain);
        tryAgainButton.setOnClickListener(new TryAgainClickAction(this));

        timeLine = findViewById(R.id.sms_code_time_line);
        timeLineHint = findViewById(R.id.sms_code_time_line_hint);

        messageView = findViewById(R.id.sms_code_message);

        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);

        termsLabel = findViewById(R.id.sms_code_agreement_text);
        View termsView = findViewById(R.id.sms_code_terms_and_conditions);
        // Some layouts have no terms view, so the click handler is only set when it exists.
        if (termsView != null) {
            termsView.setOnClickListener(new SafeClickListener(new TermsClickAction(this)));
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.smsReceiverRegistry.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            this.findActor().ifPresent(SmsBackAction.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void setLoading(boolean loading) {
        // While loading, the input and the no-SMS button are disabled so they cannot be used until
        // the request finishes.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        this.codeInput.setEnabled(!loading);
        this.noSmsButton.setEnabled(!loading);
    }

    @Override public void setCode(String code, int length) {
        // The filter is replaced on every call, so the latest length wins. For example, a length
        // of 4 means a fifth typed character is rejected.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        ((TextFieldController) this.codeInput).setValue(code);
        Utils.showKeyboard(codeEdit);
    }

    @Override public ImagePicker getImagePicker() {
        // The picker is created on first use and then reused.
        if (null == codeSource) {
            codeSource = new AndroidImagePicker(this);
        }
        return codeSource;
    }

    @Override public void setNoSmsButton(boolean visible, String text) {
        // INVISIBLE keeps the button's space so the layout does not jump. The try-again button
        // uses GONE instead.
        noSmsButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        noSmsButton.setText(text);
    }

    @Override public void setTryAgainVisible(boolean visible) {
        tryAgainButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void setTimeLine(boolean visible, long period, long timeLeft, String hint) {
        timeLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        timeLineHint.setText(hint);
        // A null hint hides the label but keeps its space.
        timeLineHint.setVisibility(null == hint ? View.INVISIBLE : View.VISIBLE);
        // Every visible call restarts the timer from the given period and time left. A hidden call
        // cancels the running animation.
        if (visible) {
            timeLine.startTimer(period, timeLeft, true);
        }
        else {
            timeLine.cancelAnimator();
        }
    }

    @Override public void showError(String msg) {
        ActivityHelper.showMessage(this, msg);
    }

    @Override public void setCodeType(SmsCodeView.Type type) {
        // A type other than EMAIL or PHONE leaves the title, hint and terms text unchanged.
        if (type == SmsCodeView.Type.EMAIL) {
            titleView.setText(R.string.EmailCode_Title);
            ((TextFieldController) codeInput).setHint(getString(R.string.EmailCode_VerificationCode_Hint));
            termsLabel.setText(R.string.EmailCode_Terms_Label);
        }
        else if (type == SmsCodeView.Type.PHONE) {
            titleView.setText(R.string.SmsCode_Title);
            ((TextFieldController) codeInput).setHint(getString(R.string.SmsCode_VerificationCode_Hint));
            termsLabel.setText(R.string.SmsCode_Terms_Label);
        }
    }

    @Override public void setMessage(String message) {
        messageView.setText(message);
    }
}
