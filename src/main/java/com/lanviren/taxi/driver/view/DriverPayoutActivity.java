/*
 * Driver payout screen built on the documents screen. onCreate wires the toolbar cancel and edit
 * buttons to their actions and inflates a footer that holds a status line. The PayoutView methods
 * that touch views then use those fields, so they need onCreate to have run first. updateButtons
 * swaps between a back arrow and a cancel button and relabels the edit button, and showStatus
 * styles the status line.
 */
package com.lanviren.taxi.driver.view;

import shared.taxi.app.driver.contract.PayoutNavigation;
import shared.taxi.app.driver.contract.PayoutView;
import shared.taxi.app.driver.screen.CancelAction;
import shared.taxi.app.driver.screen.EditAction;
import shared.taxi.android.widget.click.SafeClickListener;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import express.libya.driver.R;

public class DriverPayoutActivity extends DriverDocumentsActivity implements PayoutView
{
  public Toolbar toolbar;
  public TextView cancelButton;
  public TextView editButton;
  public Drawable backArrow;
  public ViewGroup footerView;
  public TextView statusText;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // super.onCreate must already have set a layout holding R.id.toolbar; otherwise toolbar is
    // null and the lookups below throw.
    toolbar = (Toolbar)findViewById(R.id.toolbar);
    // Loaded once here and reused by updateButtons whenever the Cancel state restores the
    // navigation icon.
    backArrow = ContextCompat.getDrawable(this, R.drawable.ic_header_back_arrow_white);

    cancelButton = toolbar.findViewById(R.id.toolbar_cancel);
    cancelButton.setText(R.string.General_Button_Cancel);
    cancelButton.setOnClickListener(new SafeClickListener(new CancelAction(this)));

    editButton = toolbar.findViewById(R.id.toolbar_button_right);
    editButton.setVisibility(View.VISIBLE);
    editButton.setOnClickListener(new SafeClickListener(new EditAction(this)));

    // Inflated with no parent, so it is attached nowhere here; getFooterView hands it out and
    // statusText lives inside it.
    footerView = (ViewGroup)View.inflate(this, R.layout.payout_footer, null);
    statusText = footerView.findViewById(R.id.payout_status);
  }

  @Override
  public void onBackPressed()
  {
    // With no callback present the press is swallowed: super.onBackPressed is never called, so the
    // screen does not close by itself.
    getCallback().ifPresent(PayoutNavigation.BackNavigator::onBack);
  }

  @Override
  public void updateButtons(NavigationState nav, SaveState save)
  {
    // Cancel and Close are exclusive: Cancel shows the back arrow and hides the toolbar cancel
    // button, while Close removes the navigation icon and shows the cancel button instead.
    switch(nav)
    {
      case Cancel:
        toolbar.setNavigationIcon(backArrow);
        cancelButton.setVisibility(View.GONE);
        break;
      case Close:
        // hide back button
        toolbar.setNavigationIcon(null);
        cancelButton.setVisibility(View.VISIBLE);
        break;
    }

    switch(save)
    {
      case Save:
        editButton.setText(R.string.Payout_Button_Save);
        break;
      case Edit:
        editButton.setText(R.string.Payout_Button_Edit);
        break;
    }
  }

  @Override
  public void showMessage(String message)
  {
  }

  @Override
  public void setSaveVisible(boolean visible)
  {
    editButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public View getFooterView()
  {
    return footerView;
  }

  @Override
  public int getImageItemLayoutId(){return R.layout.payout_image_list_item;}

  @Override
  public int getTextItemLayoutId(){return R.layout.payout_text_list_item;}

  @Override
  public void showStatus(String message, PayoutStatus status) {
    statusText.setText(message);
    // A null message hides the line; showStatus(null, Active) still styles it but leaves it
    // invisible.
    statusText.setVisibility(message != null?View.VISIBLE:View.GONE);
    // A null status keeps whatever style and icon the line already had.
    if(status != null)
    {
      // 0 means no left icon, so only Active shows the green checkmark; OnReview keeps the dark
      // default style and Rejected gets the error style.
      int drawableRes = 0;
      int textAppearance = R.style.style_text_dark;
      switch(status)
      {
        case Active:
          drawableRes = R.drawable.ic_checkmark_green;
          textAppearance = R.style.new_style_text_success_green;
          break;
        case OnReview:
          break;
        case Rejected:
          textAppearance = R.style.new_style_text_error;
          break;
      }
      // The one-argument setTextAppearance exists only from API 23 (M); older devices need the
      // overload that takes a Context.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        statusText.setTextAppearance(this, textAppearance);
      } else {
        statusText.setTextAppearance(textAppearance);
      }
      statusText.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
  }


}
