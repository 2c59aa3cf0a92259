/*
 * Shows the profile edit form and exposes setters that fill the fields and turn them on or off.
 * Views are found in onCreate, except the optional licence row, which setLicenseVisible inflates
 * into customViewsContainer on demand; the licence setters therefore check for null. Two flags,
 * isBusy and isEditable, decide together whether the fields accept input: setLoading and
 * setEditable each store one and pass their conjunction to setFieldsEnabled. The lazy holders pass
 * this activity and an index to ScreenViewFactory and build nothing until first read.
 */
package com.lanviren.taxi.android.presentation.view;

import app.dialog.ProgressDialog;
import app.presentation.view.BaseToolbarActivity;
import app.presentation.view.ScreenViewFactory;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2;
import com.google.android.material.textfield.TextInputLayout;

import express.libya.driver.R;

import s70.LazyHelper;
import s70.LazyThreadSafetyMode;

/**
 * Profile edit screen (name, phone, email, avatar, licence). Its presenter binds the views below,
 * each built by ScreenViewFactory on first use, after the layout is set.
 */
public class UserInfoActivity extends BaseToolbarActivity
{
  public static final int DEFAULT_VALUE = 0;

  /** The class marker ScreenViewFactory reads before it builds a view. */
  public static final int classMarker = 0;

  /**
   * Mode NONE means each initializer runs unlocked on first read, so read these on one thread and
   * only after the layout is set.
   */
  public final Object titleLabel = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 0));
  public final Object emergencyViews = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 1));
  public final Object emailField = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 2));
  public final Object customField = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 3));
  public final Object deleteProfileButton = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 4));
  public final Object helpButton = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 5));
  public final Object logoutButton = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 6));
  public final Object avatarButton = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 7));
  public final Object addPhotoButton = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 8));
  public final Object imageDescription = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 9));
  public final Object phoneViews = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 10));
  public final Object emergencyPhone = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 11));
  public final Object nameField = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ScreenViewFactory(this, 12));

  public Toolbar toolbar;
  public TextView actionButton;
  public LinearLayout customViewsContainer;
  public TextInputLayout licenseInputLayout;
  public EditText licenseEdit;

  public ImageView avatarView;

  public TextView countryCodeButton;
  public TextView secondCountryCodeButton;

  public EditText nameEdit;
  public EditText phoneEdit;
  public EditText secondPhoneEdit;
  public EditText emailEdit;

  public ProgressDialog progressDialog;

  /**
   * Fields accept input only when isBusy is false and isEditable is true; for example,
   * setEditable(false) during loading leaves them off after setLoading(false).
   */
  public boolean isBusy = false;
  public boolean isEditable = true;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    oc_2.c(this, R.layout.user_info);
    setSupportActionBar(findViewById(R.id.toolbar));

    // The toolbar is kept so that setNavigationState can change its icon later.
    toolbar = (Toolbar)findViewById(R.id.toolbar);
    actionButton = toolbar.findViewById(R.id.toolbar_button_right);
    actionButton.setTextColor(ContextCompat.getColor(this, R.color.driver_toolbar_text));

    nameEdit = (EditText) findViewById(R.id.nameEdit);

    phoneEdit = (EditText) findViewById(R.id.phoneEdit);

    customViewsContainer = findViewById(R.id.edit_user_custom_views_container);

    emailEdit = (EditText) findViewById(R.id.edit_info_edit_email);

    countryCodeButton = findViewById(R.id.register_country_code_button);

    secondPhoneEdit = findViewById(R.id.phone_edit_second);

    secondCountryCodeButton = findViewById(R.id.register_country_code_button_second);

    avatarView = (ImageView)findViewById(R.id.edit_user_avatar);

    // One dialog is made per activity and reused by every setLoading call.
    progressDialog = new ProgressDialog(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch(item.getItemId())
    {
      case android.R.id.home:
        // Toolbar home goes through the same exit action as the hardware back key.
        runPendingAction();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void setName(String name)
  {
    nameEdit.setText(name);
    // Moves the cursor after the last character, for example to 3 for "Ann", so typing continues
    // at the end.
    nameEdit.setSelection(nameEdit.length());
  }

  public void setEmail(String email)
  {
    emailEdit.setText(email);
    emailEdit.setSelection(emailEdit.length());
  }

  public void setEmailVisible(boolean visible)
  {
    emailEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setEmailEnabled(boolean enabled)
  {
    // Only isEditable gates this; isBusy is not consulted here.
    emailEdit.setEnabled(enabled && isEditable);
  }

  public void setPhoneEnabled(boolean enabled)
  {
    phoneEdit.setEnabled(enabled && isEditable);
    countryCodeButton.setEnabled(enabled && isEditable);
  }

  public void setLicenseNumber(String value)
  {
    // licenseEdit stays null until setLicenseVisible(true) has inflated the licence row.
    if(licenseEdit != null)
    {
      licenseEdit.setText(value);
    }
  }

  public void setLicenseVisible(boolean visible)
  {
    // Clearing first means repeated calls leave at most one licence row in the container.
    customViewsContainer.removeAllViews();

    if(visible)
    {
      // With attachToRoot true, inflate returns the container itself, so the lookups below search
      // the freshly attached row through it.
      LinearLayout layout = (LinearLayout)getLayoutInflater().inflate(R.layout.user_info_license, customViewsContainer, true);
      customViewsContainer.setVisibility(visible?View.VISIBLE:View.GONE);

      licenseInputLayout = layout.findViewById(R.id.user_info_license_input_layout_license);
      licenseInputLayout.setVisibility(visible?View.VISIBLE:View.GONE);
      licenseEdit = layout.findViewById(R.id.user_info_license_edit_driver_license);
    }
    else
    {
      customViewsContainer.setVisibility(View.GONE);
    }
  }

  public void setNavigationState(boolean showClose, boolean showBack)
  {
    ActionBar actionBar = getSupportActionBar();
    if(actionBar != null)
    {
      // The up indicator depends only on showClose, while the icon shows if either flag is set;
      // with both false the icon is removed.
      actionBar.setDisplayHomeAsUpEnabled(showClose);
    }
    if(showClose || showBack)
    {
      toolbar.setNavigationIcon(R.drawable.ic_header_back_arrow_white);
    }
    else
    {
      toolbar.setNavigationIcon(null);
    }
  }

  public void setActionText(String text)
  {
    actionButton.setText(text);
    // Visibility tracks null only: empty text keeps a blank button showing.
    actionButton.setVisibility(text != null?View.VISIBLE:View.GONE);
  }

  public void setLoading(boolean isBusy)
  {
    if(isBusy) progressDialog.show(this);
    else progressDialog.dismiss();

    this.isBusy = isBusy;

    // The second phone field follows only the busy state, not isEditable.
    secondPhoneEdit.setEnabled(!isBusy);
    // Passing the conjunction keeps the fields off while busy even when editable: isBusy true and
    // isEditable true give false.
    setFieldsEnabled(!isBusy && isEditable);
  }

  public void setEditable(boolean isEditable)
  {
    this.isEditable = isEditable;
    setFieldsEnabled(!isBusy && isEditable);
  }

  public void setFieldsEnabled(boolean enabled)
  {
    countryCodeButton.setEnabled(enabled);
    phoneEdit.setEnabled(enabled);
    emailEdit.setEnabled(enabled);
    // Disabling a ViewGroup does not disable its children, so the licence field is switched
    // separately.
    customViewsContainer.setEnabled(enabled);
    if(licenseEdit != null) licenseEdit.setEnabled(enabled);
  }

  public void showLicenseError()
  {
    // Both views exist only after the licence row was inflated; before that, the error is dropped.
    if(licenseInputLayout != null && licenseEdit != null)
    {
      licenseInputLayout.setError(getResources().getString(R.string.UserInfo_Toast_MissedDriverLicense));
    }
  }

  public void showMissedPhotoError()
  {
    Toast.makeText(this, R.string.General_Toast_MissedPhoto, Toast.LENGTH_SHORT).show();
    // Focus moves to the avatar view, the field the toast refers to.
    avatarView.requestFocus();
  }
}
