/*
 * Shows the bound TextView as enabled or disabled through its text color alone:
 * technical_content_color when enabled, technical_5 otherwise. The view must be a TextView or the
 * cast throws.
 */
package app.presentation.view;

import android.view.View;
import android.widget.TextView;

import express.libya.driver.R;
import app.binders.AddressState;

public final class TextViewStateSetter extends AddressState {
  @Override
  public final void setEnabled(boolean value) {
    int colorId = value ? R.color.technical_content_color : R.color.technical_5;

    View view = this.view;
    ((TextView) view).setTextColor(((TextView) view).getContext().getColor(colorId));
  }

  public TextViewStateSetter(View view, int viewId) {
    super(view, viewId);
  }
}
