/*
 * Returns a newly built binder for one view of the promo screen on each invoke call, with the view
 * picked by type.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverPromoActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.binders.IconBinder;

public final class PromoViewFactory implements Function0 {
    /**
     * 0 gives the title, 1 the message and 2 the try-it button; any other value falls through to
     * the promo image binder.
     */
    public final int type;
    public final DriverPromoActivity activity;

    public PromoViewFactory(DriverPromoActivity driverPromoActivity, int i) {
        this.type = i;
        this.activity = driverPromoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        DriverPromoActivity driverPromoActivity = this.activity;
        switch (i) {
            case 0:
                return new AddressState(driverPromoActivity, R.id.promo_title);
            case 1:
                return new AddressState(driverPromoActivity, R.id.promo_message);
            case 2:
                return new ButtonBinder(driverPromoActivity, R.id.promo_try_it_button);
            default:
                return new IconBinder(driverPromoActivity, R.id.promo_image);
        }
    }
}
