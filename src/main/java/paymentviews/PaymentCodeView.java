package paymentviews;

import android.content.Context;

import settings.Settings;
import ui.ScreenView;

/**
 * The view of the payment code screen: the code with its copy action and timer, made in the
 * page's context, reading the app's settings.
 */
public final class PaymentCodeView implements ScreenView {
    public final Context context;
    public final Settings settings;

    public PaymentCodeView(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }
}
