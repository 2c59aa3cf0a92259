/*
 * Produces a new binder for one view of the preorder offer screen each time invoke runs, chosen by
 * the type fixed at construction; nothing is cached between calls.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.AddressState;
import app.binders.ButtonBinder;
import binders.DateBinder;
import binders.IconButtonBinder;

public final class PreorderOfferViewFactory implements Function0 {
    /**
     * 0 gives the toolbar icon, 1 the additional info text and 2 the see-later button; every other
     * value, such as 3 or -1, gives the date binder.
     */
    public final int type;
    public final DriverPreorderOfferActivity activity;

    public PreorderOfferViewFactory(DriverPreorderOfferActivity driverPreorderOfferActivity, int i) {
        this.type = i;
        this.activity = driverPreorderOfferActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        DriverPreorderOfferActivity driverPreorderOfferActivity = this.activity;
        switch (i) {
            case 0:
                return new IconButtonBinder(driverPreorderOfferActivity, R.id.offer_toolbar_icon);
            case 1:
                return new AddressState(driverPreorderOfferActivity, R.id.offer_additional_info_text);
            case 2:
                return new ButtonBinder(driverPreorderOfferActivity, R.id.offer_see_later);
            default:
                return new DateBinder(driverPreorderOfferActivity, R.id.offer_date, null, 12);
        }
    }
}
