package paymentsteps;

import java.util.function.Function;

import app.factory.ScreenContext;

/**
 * The onResult of a payment screen the wallet top-up opens through its screen context; kind tells
 * which screen (6 Fawry code, 7 mobile money charge, 8 Pix code, 9 card check; the driver's
 * payment screen's 24 cash with change, 28 payment failure, 29 cost input; the profile screen's 16
 * country-code picker and 2 help pages). The closed screen goes
 * on as it is, and the opener's own result functions read its outcome; the country-code picker
 * gives the code picked, the payment failure's page the driver's comment (as ResultMapper 11
 * reads it).
 */
public final class ScreenResultHandler implements Function<Object, Object> {
    public final ScreenContext screens;
    public final int kind;

    public ScreenResultHandler(ScreenContext screens, int kind) {
        this.screens = screens;
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        if (kind == 16) {
            // The country-code picker gives the code picked (null when closed with none).
            return ((app.chat.CountryCodePresenter) screen).selectedCountry;
        }
        if (kind == 24) {
            // The change page gives whether the change went (the page closed with TRUE), as
            // ResultMapper 10 reads it.
            app.order3.OrderSummary result = new app.order3.OrderSummary();
            result.value = Boolean.TRUE.equals(((app.screen.ScreenPresenter) screen).pendingValue);
            return result;
        }
        if (kind == 28) {
            // The report-unpaid page gives the driver's comment: null when it was left, else the
            // text typed ("" for none).
            app.order3.OrderUpdate result = new app.order3.OrderUpdate();
            result.value = ((app.order3.TitleScreen) screen).title;
            return result;
        }
        return screen;
    }
}
