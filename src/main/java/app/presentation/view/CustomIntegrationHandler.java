/*
 * Lets the integration activity be driven as a value control. setHandler stores the callback in
 * the activity's resultCallback.
 */
package app.presentation.view;

import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

import java.util.function.Consumer;

import app.controls.ValueControl;

public final class CustomIntegrationHandler implements ValueControl {

  public final CustomIntegrationActivity activity;

  public CustomIntegrationHandler(CustomIntegrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void setValue(Object menuLabel) {
    String label = (String) menuLabel;
  }

  @Override
  public final void setHandler(Consumer callback) {
    // A later call replaces the earlier callback, and passing null clears it.
    this.activity.resultCallback = callback;
  }

  @Override
  public final void setEnabled(boolean value) {

  }

  @Override
  public final void setVisible(boolean value) {

  }
}
