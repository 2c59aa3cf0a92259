/*
 * A card-entry screen: the user types a payment card into seven inputs or scans one with card.io,
 * and the presenter's listener drives the form back through the AddCreditCardView setters.
 * onCreate wraps every EditText in a TextInputWrapper with a value listener and wires the add,
 * skip and camera views to click handlers. The setters update a field's value, visibility and
 * cursor, with the card number and expiry date keeping the cursor where the user left it. A scan
 * started by startCardScan returns in onActivityResult, where actions built from the scanned
 * CreditCard are handed to the listener if one is present.
 */
package com.lanviren.taxi.driver.view;

import a.f.e.h.q.a0;
import a.f.e.h.q.c0;
import a.f.e.h.q.e0;
import a.f.e.h.q.f0;
import a.f.e.h.q.g2;
import a.f.e.h.q.h_2;
import a.f.e.h.q.i_2;
import a.f.e.h.q.k_2;
import a.f.e.h.q.l_2;
import a.f.e.h.q.o_2;
import a.f.e.h.q.p;
import a.f.e.h.q.r;
import a.f.e.h.q.t;
import a.f.e.h.q.u;
import a.f.e.h.q.v;
import a.f.e.h.q.w;
import a.f.e.h.q.x;
import a.f.e.h.q.y;
import a.f.e.h.q.z;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import express.libya.driver.R;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Objects;

import platform.core.mobile.common.click.SafeClickListener;
import platform.core.mobile.common.input.TextFieldController;
import platform.core.mobile.common.input.TextInputWrapper;
import platform.core.shared.presentation.fields.FormField;
import platform.core.shared.presentation.navigation.ChildScreenManager;
import platform.core.shared.presentation.screens.card.AddCreditCardView;
import platform.core.shared.presentation.screens.card.CardValidationError;
import platform.core.ui.actors.DriverActor;
import platform.core.ui.base.activity.PresenterActivity;
import platform.core.ui.base.activity.ProgressDialog;
import platform.core.ui.base.helpers.ActivityHelper;
import platform.core.ui.layout.ActivityLayoutHelper;
import platform.extras.util.ViewExtsKt;

/**
 * The Listener type parameter is the type whose actions listener().ifPresent receives for clicks,
 * scans and back navigation.
 */
public class AddCreditCardActivity extends PresenterActivity<DriverActor, ChildScreenManager, AddCreditCardView.Listener> implements AddCreditCardView {

    public Button addButton;
    public View skipButton;
    public TextView successMessageView;
    public TextView errorMessageView;
    public ProgressDialog progressDialog;

    /**
     * Each input keeps both its raw EditText and a FormField wrapper over it: values go in through
     * the wrapper's setValue, while cursor placement and hints are applied to the EditText
     * directly.
     */
    public EditText cardNumberEdit;
    public FormField cardNumberField;
    public EditText expiryDateEdit;
    public FormField expiryDateField;
    public EditText cvvEdit;
    public FormField cvvField;
    public EditText postalCodeEdit;
    public FormField postalCodeField;
    public EditText cardHolderNameEdit;
    public FormField cardHolderNameField;
    public EditText cardHolderEmailEdit;
    public FormField cardHolderEmailField;
    public EditText cardHolderDniEdit;
    public FormField cardHolderDniField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        ActivityLayoutHelper.setContentLayout(this, R.layout.add_credit_card);
        ActivityHelper.setup(this);

        d.b.c.a_2 actionBar = L4();
        if (actionBar != null) {
            actionBar.n(true);
        }
        ActivityLayoutHelper.setHomeIcon(this, R.drawable.ic_header_back_arrow_a);
        // The keyboard starts hidden; clearCardNumber later switches it to visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        cardNumberEdit = findViewById(R.id.add_card_number);
        // The cast to TextFieldController is how this class reaches valueListener, setValue, view
        // and requestInputFocus for every field.
        cardNumberField = new TextInputWrapper(cardNumberEdit);
        ((TextFieldController) cardNumberField).valueListener = new i_2(this);

        expiryDateEdit = findViewById(R.id.add_card_expire_date);
        // Only the expiry, CVV and postal code inputs get focus-change listeners; the card number,
        // name, email and DNI inputs do not.
        expiryDateEdit.setOnFocusChangeListener(new y(this));
        expiryDateField = new TextInputWrapper(expiryDateEdit);
        ((TextFieldController) expiryDateField).valueListener = new v(this);

        cvvEdit = findViewById(R.id.add_card_cvv);
        cvvEdit.setOnFocusChangeListener(new f0(this));
        cvvField = new TextInputWrapper(cvvEdit);
        ((TextFieldController) cvvField).valueListener = new t(this);

        postalCodeEdit = findViewById(R.id.add_card_postal_code);
        postalCodeEdit.setOnFocusChangeListener(new w(this));
        postalCodeField = new TextInputWrapper(postalCodeEdit);
        ((TextFieldController) postalCodeField).valueListener = new x(this);

        cardHolderNameEdit = findViewById(R.id.add_card_card_holder_name);
        cardHolderNameField = new TextInputWrapper(cardHolderNameEdit);
        ((TextFieldController) cardHolderNameField).valueListener = new o_2(this);

        cardHolderEmailEdit = findViewById(R.id.add_card_card_holder_email);
        cardHolderEmailField = new TextInputWrapper(cardHolderEmailEdit);
        ((TextFieldController) cardHolderEmailField).valueListener = new z(this);

        cardHolderDniEdit = findViewById(R.id.add_card_card_holder_dni);
        cardHolderDniField = new TextInputWrapper(cardHolderDniEdit);
        ((TextFieldController) cardHolderDniField).valueListener = new c0(this);

        addButton = findViewById(R.id.add_card_add_button);
        addButton.setOnClickListener(new SafeClickListener(new r(this)));

        skipButton = findViewById(R.id.add_card_skip_button);
        skipButton.setOnClickListener(new SafeClickListener(new h_2(this)));

        successMessageView = findViewById(R.id.add_card_message_success);
        errorMessageView = findViewById(R.id.add_card_message_error);

        View cameraView = findViewById(R.id.add_card_camera);
        // The camera view is made visible here whatever the layout declares, and tapping it goes
        // to its own handler.
        cameraView.setVisibility(View.VISIBLE);
        cameraView.setOnClickListener(new e0(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // The home arrow and onBackPressed hand the same action to the listener, so both
            // routes leave the screen the same way; returning true marks the item as handled.
            listener().ifPresent((g2.a_5));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the scan request code counts, and the result code is not checked: whether the
        // scan-result extra is present decides. A closed scanner that returns no intent or no
        // extra changes nothing.
        if (CARD_SCAN_REQUEST_CODE == requestCode && intent != null && intent.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            listener().ifPresent(Objects::requireNonNull);

            // An action for the card number is always sent; the other three only when the scan
            // produced that part. Example: a scan with a valid expiry but no CVV or postal code
            // sends two actions, number and expiry.
            CreditCard scanResult = intent.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            u numberAction = new u(scanResult);
            listener().ifPresent(numberAction);
            if (scanResult.isExpiryValid()) {
                p expiryAction = new p(scanResult);
                listener().ifPresent(expiryAction);
            }
            if (scanResult.cvv != null) {
                a0 cvvAction = new a0(scanResult);
                listener().ifPresent(cvvAction);
            }
            if (scanResult.postalCode != null) {
                l_2 postalCodeAction = new l_2(scanResult);
                listener().ifPresent(postalCodeAction);
            }
        }
    }

    @Override
    public void onBackPressed() {
        listener().ifPresent((g2.a_5));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    public static final int defaultValue = 0;

    @Override
    public void setFieldsEnabled(boolean enabled) {
        cardNumberField.setEnabled(!enabled);
        expiryDateField.setEnabled(!enabled);
        cvvField.setEnabled(!enabled);
        postalCodeField.setEnabled(!enabled);
        cardHolderNameField.setEnabled(!enabled);
        cardHolderEmailField.setEnabled(!enabled);
        cardHolderDniField.setEnabled(!enabled);
    }

    @Override
    public void setAddButtonEnabled(boolean enabled) {
        addButton.setEnabled(enabled);
    }

    @Override
    public void setPostalCode(String postalCodeValue, boolean postalCodeVisible, String postalCodeHintText) {
        ((TextFieldController) postalCodeField).setValue(postalCodeValue);
        ((EditText) ((TextFieldController) postalCodeField).view).setHint(postalCodeHintText);
        // The value, then the hint on the underlying EditText, then visibility are set, and the
        // cursor goes to the end so typing appends.
        postalCodeField.setVisible(postalCodeVisible);
        moveCursorToEnd(postalCodeEdit);
    }

    public final void moveCursorToEnd(EditText editText) {
        // Selection is the text length, so for empty text the cursor sits at 0.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void setEmailValue(String emailValue, boolean emailVisible) {
        ((TextFieldController) cardHolderEmailField).setValue(emailValue);
        cardHolderEmailField.setVisible(emailVisible);
        moveCursorToEnd(cardHolderEmailEdit);
    }

    @Override
    public void setNameValue(String value, boolean visible) {
        ((TextFieldController) cardHolderNameField).setValue(value);
        cardHolderNameField.setVisible(visible);
        moveCursorToEnd(cardHolderNameEdit);
    }

    @Override
    public void showValidationError(CardValidationError validationError) {
        int errorMessageId;
        int errorMessageDuration = Toast.LENGTH_LONG;
        // Messages are chosen by the enum's ordinal position, so reordering CardValidationError
        // would change which toast appears; any ordinal above 3 returns without showing anything.
        switch (validationError.ordinal()) {
            case 0: {
                errorMessageId = R.string.AddCreditCard_Toast_NumberInvalid;
                break;
            }
            case 1: {
                errorMessageId = R.string.AddCreditCard_Toast_ExpiryDateInvalid;
                break;
            }
            case 2: {
                errorMessageId = R.string.AddCreditCard_Toast_CvvInvalid;
                break;
            }
            case 3: {
                errorMessageId = R.string.AddCreditCard_Toast_ZipCodeInvalid;
                break;
            }
            default: {
                return;
            }
        }
        Toast.makeText(this, errorMessageId, errorMessageDuration).show();
    }

    @Override
    public void setCvvValue(String cvvValue) {
        ((TextFieldController) cvvField).setValue(cvvValue);
        // CVV uses ViewExtsKt.placeCursorAtEnd instead of moveCursorToEnd, and it has no
        // visibility flag like the other setters.
        ViewExtsKt.placeCursorAtEnd(cvvEdit);
    }

    @Override
    public void setDniValue(String dniValue, boolean dniVisible) {
        ((TextFieldController) cardHolderDniField).setValue(dniValue);
        cardHolderDniField.setVisible(dniVisible);
        moveCursorToEnd(cardHolderDniEdit);
    }

    @Override
    public void showProgress(boolean visible) {
        // The dialog is built once on the first show, can't be cancelled by touch, and gets its
        // own back listener and message; later shows reuse it.
        if (visible) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.backListener = new k_2(this);
                progressDialog.setMessage(getString(R.string.AddCreditCard_Progress));
            }
            progressDialog.showIn(this);
        } else {
            // Hiding before any dialog was created does nothing.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void setCardNumber(String cardNumber) {
        // When the text already equals the new value, nothing is set, so text and cursor stay
        // untouched.
        if (!cardNumberEdit.getText().toString().equals(cardNumber)) {
            // A cursor at the end is stored as -1 so it follows the end of the new text; any other
            // position is kept as the same index. Example: "4111" with the cursor at 4 becomes -1,
            // then the new text "4111 1" puts it at 6, while a cursor at 2 stays at 2.
            int cursorPos = cardNumberEdit.getSelectionStart();
            if (cursorPos == cardNumberEdit.getText().length()) {
                cursorPos = -1;
            }

            ((TextFieldController) cardNumberField).setValue(cardNumber);

            if (cursorPos == -1) {
                cursorPos = cardNumberEdit.getText().length();
            }
            cardNumberEdit.setSelection(cursorPos, cursorPos);
        }
    }

    @Override
    public void setExpiryDate(String expiryDate) {
        // Same cursor rule as setCardNumber, but with no equality check, so the value is always
        // set; null becomes an empty string.
        int cursorPos = expiryDateEdit.getSelectionStart();
        if (cursorPos == expiryDateEdit.getText().length()) {
            cursorPos = -1;
        }

        ((TextFieldController) expiryDateField).setValue(expiryDate != null ? expiryDate : "");

        if (cursorPos == -1) {
            cursorPos = expiryDateEdit.getText().length();
        }
        expiryDateEdit.setSelection(cursorPos, cursorPos);
    }

    @Override
    public void showMessage(String message, boolean success) {
        // A null message hides both views; otherwise exactly one of them is shown and gets the
        // text.
        if (message == null) {
            successMessageView.setVisibility(View.GONE);
            errorMessageView.setVisibility(View.GONE);
        } else {
            errorMessageView.setVisibility(!success ? View.VISIBLE : View.GONE);
            successMessageView.setVisibility(success ? View.VISIBLE : View.GONE);
            (success ? successMessageView : errorMessageView).setText(message);
        }
    }

    @Override
    public void clearCardNumber() {
        ((TextFieldController) cardNumberField).requestInputFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void setSkipButtonVisible(boolean visible) {
        skipButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startCardScan() {
        Intent scanIntent = new Intent(this, io.card.payment.CardIOActivity.class);
        // Manual entry in the scanner is turned off, and the expiry is scanned but not required,
        // as are the CVV and postal code, so results often lack them; onActivityResult checks each
        // part before using it.
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);

        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);

        startActivityForResult(scanIntent, CARD_SCAN_REQUEST_CODE);
    }

    /**
     * onActivityResult matches this code to tell scan results from other results.
     */
    private final static int CARD_SCAN_REQUEST_CODE = 1;

}
