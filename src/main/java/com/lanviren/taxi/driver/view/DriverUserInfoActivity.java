package com.lanviren.taxi.driver.view;

import shared.taxi.core.ui.field.FormField;
import shared.taxi.core.ui.screen.AvatarImageHolder;
import shared.taxi.core.ui.screen.ChildScreenManager;
import shared.taxi.core.ui.screen.ScreenActor;
import shared.taxi.core.ui.view.photo.ImagePicker;
import shared.taxi.android.widget.input.TextFieldController;
import shared.taxi.android.widget.input.TextInputWrapper;
import shared.taxi.app.common.activity.image.AndroidImagePicker;
import shared.taxi.app.common.util.ActivityUtils;
import shared.taxi.app.common.util.CountryCodes;
import shared.taxi.app.driver.profile.contract.UserInfoView;
import shared.taxi.app.driver.screen.EmailChangeListener;
import shared.taxi.app.driver.screen.PhoneSubmitAction;
import shared.taxi.app.driver.screen.BaseUserInfoActivity;
import shared.taxi.app.driver.screen.PhoneChangeListener;
import shared.taxi.app.driver.screen.ExitAction;
import shared.taxi.app.driver.screen.ExitWithChangesAction;
import shared.taxi.app.driver.screen.NameChangeListener;
import shared.taxi.app.driver.screen.SecondPhoneSubmitAction;
import shared.taxi.app.driver.screen.SecondCountryCodeClickListener;
import shared.taxi.app.driver.screen.SecondPhoneChangeListener;
import shared.taxi.app.driver.screen.CountryCodeClickListener;
import shared.taxi.app.driver.screen.LicenseChangeListener;
import shared.taxi.app.driver.screen.ActionClickListener;
import shared.taxi.app.driver.screen.AvatarClickAction;
import shared.taxi.app.layout.LayoutHelper;
import shared.taxi.android.widget.click.SafeClickListener;
import shared.ui.text.TextFields;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.lanviren.taxi.driver.widget.UserAvatarView;

import express.libya.driver.R;

/**
 * Profile edit screen, generic over actor, child manager and callback so subclasses can supply
 * their own.
 */
public class DriverUserInfoActivity<
        TActor extends ScreenActor,
        TChildManager extends ChildScreenManager,
        TCallback extends UserInfoView.UserInfoCallback>
        extends BaseUserInfoActivity<TActor, TChildManager, TCallback> implements UserInfoView
{
  public static final int DEFAULT_VALUE = 0;

  public Toolbar toolbar;
  public TextView actionButton;
  public LinearLayout customViewsContainer;
  public TextInputLayout licenseInputLayout;
  public FormField licenseField;

  public FormField nameField;
  public FormField phoneField;
  public FormField emailField;
  public FormField secondPhoneField;

  public UserAvatarView avatarView;

  public AndroidImagePicker imagePicker;

  public CountryCodes.CountryCode phoneCountry;
  public TextView countryCodeButton;
  public TextView secondCountryCodeButton;

  public CountryCodes.CountryCode secondPhoneCountry;

  public EditText nameEdit;
  public EditText phoneEdit;
  public EditText secondPhoneEdit;
  public EditText emailEdit;

  public boolean backEnabled;

  /**
   * Both flags are kept so either setter can recompute input state. Fields are enabled only when
   * not busy and editable.
   */
  public boolean isBusy = false;
  public boolean isEditable = true;
  /**
   * Taken from showClose in setNavigationState. It decides whether back reports unsaved changes.
   */
  public boolean isDirty;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    LayoutHelper.setLayout(this, R.layout.user_info);
    ActivityUtils.setup(this);

    toolbar = (Toolbar)findViewById(R.id.toolbar);
    actionButton = toolbar.findViewById(R.id.toolbar_button_right);
    actionButton.setTextColor(ContextCompat.getColor(this, R.color.driver_toolbar_text));

    nameEdit = (EditText) findViewById(R.id.nameEdit);
    TextInputWrapper nameInput = new TextInputWrapper(nameEdit);
    nameField = nameInput;
    nameInput.listener = new NameChangeListener(this);

    phoneEdit = (EditText) findViewById(R.id.phoneEdit);
    TextInputWrapper phoneInput = new TextInputWrapper(phoneEdit);
    phoneField = phoneInput;
    phoneInput.listener = new PhoneChangeListener(this);

    customViewsContainer = findViewById(R.id.edit_user_custom_views_container);

    emailEdit = (EditText) findViewById(R.id.edit_info_edit_email);
    TextInputWrapper emailInput = new TextInputWrapper(emailEdit);
    emailField = emailInput;
    emailInput.listener = new EmailChangeListener(this);

    countryCodeButton = findViewById(R.id.register_country_code_button);
    countryCodeButton.setOnClickListener(new CountryCodeClickListener(this));

    secondPhoneEdit = findViewById(R.id.phone_edit_second);
    TextInputWrapper secondPhoneInput = new TextInputWrapper(secondPhoneEdit);
    secondPhoneField = secondPhoneInput;
    secondPhoneInput.listener = new SecondPhoneChangeListener(this);

    secondCountryCodeButton = findViewById(R.id.register_country_code_button_second);
    secondCountryCodeButton.setOnClickListener(new SecondCountryCodeClickListener(this));

    avatarView = (UserAvatarView)findViewById(R.id.edit_user_avatar);
    avatarView.setOnClickListener(new SafeClickListener(new AvatarClickAction(this)));
  }

  @Override
  public void onDestroy() {
    // The avatar view is released before the base class tears the activity down.
    avatarView.release();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch(item.getItemId())
    {
      case android.R.id.home:
        // Toolbar home goes through the same dirty/back logic as the hardware back key.
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed()
  {
    // Dirty wins over backEnabled. When neither is set, back does nothing and the screen stays
    // open.
    if(isDirty)
    {
      getCallback().ifPresent(ExitWithChangesAction.INSTANCE);
    }
    else if(backEnabled)
    {
      getCallback().ifPresent(ExitAction.INSTANCE);
    }
  }

  @Override
  public void setName(String name)
  {
    ((TextFieldController) nameField).setValue(name);
    TextFields.moveCursorToEnd(nameEdit);
  }

  @Override
  public void setPhone(String phone) {
    // Splits the number into country and local part. If no country matches, the default country is
    // used and the field is cleared.
    CountryCodes.CountryCodeMatch match = CountryCodes.instance.find(phone);
    CountryCodes.CountryCode code = null;
    String value = null;
    if(match != null)
    {
      code = match.country;
      value = match.remainder();
    }
    setPhoneCountry(code);
    ((TextFieldController) phoneField).setValue(value);

    TextFields.moveCursorToEnd(phoneEdit);
  }

  @Override
  public void setSecondPhone(String phone) {
    CountryCodes.CountryCodeMatch match = CountryCodes.instance.find(phone);
    CountryCodes.CountryCode code = null;
    String value = null;
    if(match != null)
    {
      code = match.country;
      value = match.remainder();
    }
    setSecondPhoneCountry(code);
    ((TextFieldController) secondPhoneField).setValue(value);

    TextFields.moveCursorToEnd(secondPhoneEdit);
  }

  @Override
  public void setPhoneEnabled(boolean enabled)
  {
    // The request is combined with isEditable, so a read-only screen stays disabled even when
    // enabling is asked for.
    phoneField.setEnabled(enabled && isEditable);
    countryCodeButton.setEnabled(enabled && isEditable);
  }

  @Override
  public void setEmail(String email)
  {
    ((TextFieldController) emailField).setValue(email);
    TextFields.moveCursorToEnd(emailEdit);
  }

  @Override
  public void setEmailVisible(boolean visible)
  {
    emailField.setVisible(visible);
  }

  @Override
  public void setEmailEnabled(boolean enabled)
  {
    emailField.setEnabled(enabled && isEditable);
  }

  @Override
  public void setLicenseNumber(String value)
  {
    // The field exists only after setLicenseVisible(true). Until then the value is dropped.
    if(licenseField != null)
    {
      ((TextFieldController) licenseField).setValue(value);
    }
  }

  @Override
  public void setLicenseVisible(boolean visible)
  {
    // Cleared on every call so repeated calls never stack license views.
    customViewsContainer.removeAllViews();

    if(visible)
    {
      // With attachToRoot true, inflate returns the container itself. The lookups below therefore
      // search the whole container.
      LinearLayout layout = (LinearLayout)getLayoutInflater().inflate(R.layout.user_info_license, customViewsContainer, true);
      customViewsContainer.setVisibility(visible?View.VISIBLE:View.GONE);

      licenseInputLayout = layout.findViewById(R.id.user_info_license_input_layout_license);
      licenseInputLayout.setVisibility(visible?View.VISIBLE:View.GONE);
      EditText licenseEdit = layout.findViewById(R.id.user_info_license_edit_driver_license);
      // Toggles the whole TextInputLayout so its hint and error hide together with the field.
      licenseField = new TextInputWrapper(licenseEdit) {
        @Override
        public void setVisible(boolean visible) {
          licenseInputLayout.setVisibility(visible?View.VISIBLE:View.GONE);
        }
      };
      ((TextFieldController) licenseField).listener = new LicenseChangeListener(DriverUserInfoActivity.this);

    }
    else
    {
      customViewsContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void setAvatar(AvatarImageHolder.AvatarImage image)
  {
    avatarView.setImage(image);
  }

  @Override
  public void setNavigationState(boolean showClose, boolean showBack)
  {
    ActionBar actionBar = getSupportActionBar();
    if(actionBar != null)
    {
      actionBar.n(showClose);
    }
    backEnabled = showBack;
    isDirty = showClose;
    // The arrow shows for either flag. Passing null removes the navigation icon.
    if(showClose || showBack)
    {
      toolbar.setNavigationIcon(R.drawable.ic_header_back_arrow_white);
    }
    else
    {
      toolbar.setNavigationIcon(null);
    }
  }

  @Override
  public void setActionText(String text)
  {
    actionButton.setText(text);
    actionButton.setVisibility(text != null?View.VISIBLE:View.GONE);
    // The listener is removed together with the text, so a hidden button holds no action.
    actionButton.setOnClickListener(text != null?new ActionClickListener(this):null);
  }

  @Override
  public void setLoading(boolean isBusy)
  {
    if(isBusy) progressDialog.show(this);
    else progressDialog.dismiss();

    this.isBusy = isBusy;

    // The second phone field follows only the busy flag; setFieldsEnabled does not touch it.
    secondPhoneField.setEnabled(!isBusy);
    setFieldsEnabled(!isBusy && isEditable);
  }

  @Override
  public void setEditable(boolean isEditable)
  {
    this.isEditable = isEditable;
    setFieldsEnabled(!isBusy && isEditable);
  }

  public void setFieldsEnabled(boolean enabled)
  {
    countryCodeButton.setEnabled(enabled);
    phoneField.setEnabled(enabled);
    emailField.setEnabled(enabled);
    // Disabling a ViewGroup does not disable its children, so the license field is handled on its
    // own.
    customViewsContainer.setEnabled(enabled);
    if(licenseField != null) licenseField.setEnabled(enabled);
  }

  public final void setPhoneCountry(CountryCodes.CountryCode country)
  {
    // After any call, phoneCountry is never null: null and unknown codes fall back to the device's
    // default country.
    if(country == null) country = CountryCodes.defaultCountry(this);
    phoneCountry = country;
    countryCodeButton.setText(country.displayName());

    // A flag id of 0 means no flag. It is checked before lookup because resource id 0 cannot be
    // resolved.
    Drawable flagDrawable = country.flagResId() != 0 ? ContextCompat.getDrawable(this, country.flagResId()) : null;
    countryCodeButton.setCompoundDrawablesWithIntrinsicBounds(flagDrawable, null, null, null);
  }

  public final void setSecondPhoneCountry(CountryCodes.CountryCode country)
  {
    if(country == null) country = CountryCodes.defaultCountry(this);
    secondPhoneCountry = country;
    secondCountryCodeButton.setText(country.displayName());

    Drawable flagDrawable = country.flagResId() != 0 ? ContextCompat.getDrawable(this, country.flagResId()) : null;
    secondCountryCodeButton.setCompoundDrawablesWithIntrinsicBounds(flagDrawable, null, null, null);
  }

  @Override
  public void onPhoneCodeChanged(String phoneCode)
  {
    // Re-submits only on a real change. An unknown code maps to null and so to the default
    // country.
    if(!phoneCountry.code.equals(phoneCode))
    {
      setPhoneCountry(CountryCodes.instance.byCode.get(phoneCode));

      submitPhone();
    }
  }

  @Override
  public void onSecondPhoneCodeChanged(String phoneCode)
  {
    // secondPhoneCountry is null until setSecondPhone or a code change has run.
    if(secondPhoneCountry == null || !secondPhoneCountry.code.equals(phoneCode))
    {
      setSecondPhoneCountry(CountryCodes.instance.byCode.get(phoneCode));

      submitSecondPhone();
    }
  }

  public final void submitPhone()
  {
    if(phoneCountry != null)
    {
      // Only the trimmed local part is sent. The country stays in the phone country fields.
      String value = phoneEdit.getText().toString().trim();

      getCallback().ifPresent(new PhoneSubmitAction(value));
    }
  }

  public final void submitSecondPhone()
  {
    if(secondPhoneCountry != null)
    {
      String value = secondPhoneEdit.getText().toString().trim();

      getCallback().ifPresent(new SecondPhoneSubmitAction(value));
    }
  }

  @Override
  public void showLicenseError()
  {
    // Applies only while the license input is shown.
    if(licenseInputLayout != null && licenseField != null)
    {
      licenseInputLayout.setError(getResources().getString(R.string.UserInfo_Toast_MissedDriverLicense));
      ((TextFieldController) licenseField).showError();
    }
  }

  @Override
  public void showMissedPhotoError()
  {
    Toast.makeText(this, R.string.General_Toast_MissedPhoto, Toast.LENGTH_SHORT).show();
    avatarView.requestFocus();
  }

  @Override
  public ImagePicker getImagePicker()
  {
    // Created on first use and reused afterwards.
    if(imagePicker == null)
    {
      imagePicker = new AndroidImagePicker(this);
    }
    return imagePicker;
  }

}
