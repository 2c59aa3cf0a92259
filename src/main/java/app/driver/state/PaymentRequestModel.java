package app.driver.state;

import android.app.Activity;

import express.libya.driver.R;

import ui.PropertyState;
import ui.RouteScreen;
import ui.TextField2;

/**
 * Screen model of the payment request page: a title and subtitle, the amount field, the confirm
 * button and the page's progress. The controller that builds it fills the fields.
 */
public final class PaymentRequestModel extends app.driver.flow.ScreenPresenter {
    public TextField2 titleLabel;
    public TextField2 subtitleLabel;
    public RouteScreen amountField;
    public ui.ButtonField confirmButton;
    /** The page's progress while it waits for the server; confirm is busy (takes no tap) meanwhile. */
    public final view.binding.ProgressHost progress = new view.binding.ProgressHost(this, page -> ((Activity) page).findViewById(R.id.progress)) {
        @Override
        public void setVisible(boolean shown) {
            super.setVisible(shown);
            if (confirmButton != null) {
                confirmButton.loading.update(shown);
            }
        }
    };

    public PaymentRequestModel(ui.AttachHost controller) {
        super(controller);
    }
}
