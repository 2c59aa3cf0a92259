/*
 * Screen presenter holding six public screen and state fields. The constructor only hands the host
 * to ScreenPresenter, so every field stays null until it is assigned from outside.
 */
package driver;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.ViewModelSubjects;
import ui.TextField2;

public final class ReceiverHost extends ScreenPresenter {
   public SimpleScreen startReceiver;
   public SimpleScreen stopReceiver;
   public PropertyScreen bluetoothFilter;
   public ViewModelSubjects sessionState;
   public PropertyScreen locationRequest;
   public TextField2 connectionListener;

   public ReceiverHost(AttachHost host) {
      super(host);
   }
}
